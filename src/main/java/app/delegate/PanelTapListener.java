/*
 * Click listener that passes its captured gu and the clicked View to static gu.e.
 */
package app.delegate;

import android.view.View;

import com.my.target.gu;

public final class PanelTapListener implements View.OnClickListener {

    public final gu holder;

    public PanelTapListener(gu holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        gu.e(holder, view);
    }
}
