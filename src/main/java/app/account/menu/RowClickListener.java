/*
 * Turns a view click into AccountRowView.onAccountClick for the row held in obj; modes 0 and 1
 * take the same path.
 */
package app.account.menu;

import android.view.View;

public final class RowClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object obj;

    public RowClickListener(int mode, Object view) {
        this.mode = mode;
        // Stored as Object and cast to AccountRowView on every click, so another type fails with
        // ClassCastException.
        this.obj= view;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                AccountRowView.onAccountClick((AccountRowView)obj);
                break;
            case 1:
                AccountRowView.onAccountClick((AccountRowView)obj);
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
