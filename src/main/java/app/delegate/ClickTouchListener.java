/*
 * Touch listener that hands each MotionEvent to static gx.b, along with a captured gx, a bq and a
 * further click listener.
 */
package app.delegate;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.bq;
import com.my.target.gx;

public final class ClickTouchListener implements View.OnTouchListener {

    public final View.OnClickListener listener;
    public final gx holder;
    public final bq slot;

    public ClickTouchListener(gx holder, bq slot, View.OnClickListener listener) {
        this.holder = holder;
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The boolean from gx.b is returned unchanged, so it decides whether Android treats the
        // touch as consumed.
        return gx.b(holder, slot, listener, view, event);
    }
}
