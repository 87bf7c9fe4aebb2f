/*
 * Reports each dismissal of the rating dialog to the callback as onClose, whether it comes from
 * the button, an automatic store visit, a root tap or a cancel.
 */
package app.rate;

import android.content.DialogInterface;

import app.rate.callback.RateCallback;

public class RateDismissListener implements DialogInterface.OnDismissListener {

    public final RateCallback callback;

    public RateDismissListener(RateDialogBase dialogBase, RateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onClose();
        }
    }
}
