/*
 * Dismisses the captured bg by calling its dismiss method whenever the fp.a close-click callback
 * fires.
 */
package app.delegate;

import com.my.target.bg;
import com.my.target.fp;

public final class DialogCloseListener implements fp.a {

    public final bg dialog;

    public DialogCloseListener(bg dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCloseClick() {
        dialog.dismiss();
    }
}
