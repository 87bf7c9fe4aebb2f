/*
 * Reports FALSE when the feedback dialog closes without a button having first set the shared flag.
 */
package app.rating.callback;

import android.content.DialogInterface;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    public final FeedbackCallback iFeedbackCallback;
    public final Boolean[] needCallback;

    public FeedbackDismissListener(Boolean[] boolArr, FeedbackCallback feedbackCallback) {
        this.needCallback = boolArr;
        this.iFeedbackCallback = feedbackCallback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Slot 0 must hold a non-null Boolean, because unboxing a null entry here throws
        // NullPointerException. The array's creator has to set it to FALSE.
        if (!this.needCallback[0].booleanValue()) {
            FeedbackCallback feedbackCallback = this.iFeedbackCallback;
            if (feedbackCallback != null) {
                feedbackCallback.onResult(Boolean.FALSE);
            }
        }
    }
}
