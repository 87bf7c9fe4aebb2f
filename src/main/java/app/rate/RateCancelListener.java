/*
 * Reports a cancelled dialog to the callback as onCancel plus a Show/cancel event, then dismisses
 * it, which also fires RateDismissListener's onClose.
 */
package app.rate;

import android.content.DialogInterface;

import app.rate.callback.RateCallback;

public class RateCancelListener implements DialogInterface.OnCancelListener {

    public final RateCallback callback;

    public RateCancelListener(RateDialogBase dialogBase, RateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel();
            callback.onEvent("AppRate_new", "Show", "cancel");
        }
        dialog.dismiss();
    }
}
