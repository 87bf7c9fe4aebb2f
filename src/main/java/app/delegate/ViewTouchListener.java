/*
 * Touch listener that passes a captured fr.e_2, the touched View and each MotionEvent to static
 * fr.d, whose boolean becomes the consumed flag.
 */
package app.delegate;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.fr;

public final class ViewTouchListener implements View.OnTouchListener {

    public final fr.e_2 listener;

    public ViewTouchListener(fr.e_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fr.d(listener, view, event);
    }
}
