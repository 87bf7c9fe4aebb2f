/*
 * Click listener that hands its captured hb and the clicked View to static hb.b.
 */
package app.delegate;

import android.view.View;

import com.my.target.hb;

public final class LayoutClickListener implements View.OnClickListener {

    public final hb holder;

    public LayoutClickListener(hb holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        hb.b(holder, v);
    }
}
