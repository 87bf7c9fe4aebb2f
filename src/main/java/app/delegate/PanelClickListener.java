/*
 * Click listener that hands its captured gu and the clicked View to static gu.d, whereas
 * PanelTapListener uses gu.e.
 */
package app.delegate;

import android.view.View;

import com.my.target.gu;

public final class PanelClickListener implements View.OnClickListener {

    public final gu holder;

    public PanelClickListener(gu holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        gu.d(holder, view);
    }
}
