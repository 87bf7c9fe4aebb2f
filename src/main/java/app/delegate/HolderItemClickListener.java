/*
 * Click listener that ties one ef to one cd item; each click calls static ef.d with both of them
 * and the clicked View.
 */
package app.delegate;

import android.view.View;

import com.my.target.cd;
import com.my.target.ef;

public final class HolderItemClickListener implements View.OnClickListener {

    public final ef holder;
    public final cd item;

    public HolderItemClickListener(ef holder, cd item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ef.d(holder, item, v);
    }
}
