/*
 * Click listener that passes its captured ef and the clicked View to static ef.c.
 */
package app.delegate;

import android.view.View;

import com.my.target.ef;

public final class HolderClickListener implements View.OnClickListener {

    public final ef holder;

    public HolderClickListener(ef holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ef.c(holder, v);
    }
}
