/*
 * Touch listener that hands each event, the touched View and a captured ga.b to static ga.c, and
 * returns its boolean as the consumed flag.
 */
package app.delegate;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.ga;

public final class TouchForwarder implements View.OnTouchListener {

    public final ga.b listener;

    public TouchForwarder(ga.b listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return ga.c(listener, view, event);
    }
}
