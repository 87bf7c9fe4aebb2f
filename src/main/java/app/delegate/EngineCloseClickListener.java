/*
 * Click listener that hands its captured an and the clicked View to static an.l.
 */
package app.delegate;

import android.view.View;

import com.my.target.an;

public final class EngineCloseClickListener implements View.OnClickListener {

    public final an engine;

    public EngineCloseClickListener(an engine) {
        this.engine = engine;
    }

    @Override
    public void onClick(View view) {
        an.l(engine, view);
    }
}
