/*
 * Bridges the gz.a layout-completed callback to static ha.f, passing the ha captured at
 * construction.
 */
package app.delegate;

import com.my.target.gz;
import com.my.target.ha;

public final class LayoutFinishedListener implements gz.a {

    public final ha holder;

    public LayoutFinishedListener(ha holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutCompleted() {
        ha.f(holder);
    }
}
