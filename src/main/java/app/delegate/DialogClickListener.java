/*
 * Click listener that forwards the clicked View, together with its captured fp, to static fp.a.
 */
package app.delegate;

import android.view.View;

import com.my.target.fp;

public final class DialogClickListener implements View.OnClickListener {

    public final fp dialog;

    public DialogClickListener(fp dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fp.a(dialog, view);
    }
}
