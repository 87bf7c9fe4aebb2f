/*
 * Cancel button handler for the feedback dialog. It sets the shared one-slot flag, reports FALSE
 * to the callback if one was given, and then dismisses the dialog.
 */
package app.rating.callback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelClickListener implements View.OnClickListener {
    public final FeedbackCallback iFeedbackCallback;
    public final AlertDialog dialog;
    /**
     * This one-slot array is shared with a dismiss listener, which reports only while slot 0 is
     * FALSE, so setting it here keeps the cancel from being reported twice.
     */
    public final Boolean[] needCallback;

    public CancelClickListener(Boolean[] boolArr, FeedbackCallback feedbackCallback, AlertDialog alertDialog) {
        this.needCallback = boolArr;
        this.iFeedbackCallback = feedbackCallback;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This must run before dismiss(), because the dismissal triggers the dismiss listener,
        // which checks this slot at that moment.
        this.needCallback[0] = Boolean.TRUE;
        FeedbackCallback feedbackCallback = this.iFeedbackCallback;
        if (feedbackCallback != null) {
            feedbackCallback.onResult(Boolean.FALSE);
        }
        this.dialog.dismiss();
    }
}
