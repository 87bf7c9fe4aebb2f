/*
 * Bridges the gj.a layout-completed callback to static gl.d, passing the gl captured at
 * construction.
 */
package app.delegate;

import com.my.target.gj;
import com.my.target.gl;

public final class LayoutCompletedListener implements gj.a {

    public final gl layout;

    public LayoutCompletedListener(gl layout) {
        this.layout = layout;
    }

    @Override
    public void onLayoutCompleted() {
        gl.d(layout);
    }
}
