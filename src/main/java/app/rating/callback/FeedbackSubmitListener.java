/*
 * Works with the cancel and dismiss listeners through one shared flag array. It sets the flag
 * before dismissing, so the dismiss listener stays silent and the callback receives the send
 * result instead of a second FALSE.
 */
package app.rating.callback;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submit button of the feedback dialog: sends the text, reports whether it went out and closes.
 */
public final class FeedbackSubmitListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;
    public final FeedbackCallback iFeedbackCallback;
    public final EditText input;
    public final Boolean[] needCallback;

    public FeedbackSubmitListener(Boolean[] boolArr, Context context, EditText editText, FeedbackCallback feedbackCallback, AlertDialog alertDialog) {
        this.needCallback = boolArr;
        this.context = context;
        this.input = editText;
        this.iFeedbackCallback = feedbackCallback;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Boolean[] boolArr = this.needCallback;
        // This has to be set before dismiss() below, because dismissal runs the dismiss listener,
        // which would otherwise report FALSE as well.
        boolArr[0] = Boolean.TRUE;
        Context ctx = this.context;
        // Empty input is not rejected; an empty string is still sent along with the device report.
        String feedback = this.input.getText().toString();
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        // Runs synchronously on the click thread and returns after the intent is started, or after
        // both launch attempts have failed.
        boolean sent = FeedbackEmailSender.sendFeedback(ctx, feedback);
        FeedbackCallback feedbackCallback = this.iFeedbackCallback;
        if (feedbackCallback != null) {
            feedbackCallback.onResult(Boolean.valueOf(sent));
        }
        // The callback has already run by this point, so it sees the dialog still showing.
        this.dialog.dismiss();
    }
}
