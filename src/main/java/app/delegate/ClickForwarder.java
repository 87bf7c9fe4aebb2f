/*
 * Routes a view click to static gw.k, passing both the captured gw instance and the clicked View.
 */
package app.delegate;

import android.view.View;

import com.my.target.gw;

public final class ClickForwarder implements View.OnClickListener {

    public final gw holder;

    public ClickForwarder(gw holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        gw.k(holder, view);
    }
}
