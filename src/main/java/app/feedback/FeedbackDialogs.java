package app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import dev.zaldadex.rate.dialog.BaseDialog;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.rating.callback.CancelClickListener;
import app.rating.callback.FeedbackCallback;
import app.rating.callback.FeedbackDismissListener;
import app.rating.callback.FeedbackSubmitListener;

/**
 * The feedback dialog that follows a rating below five stars: a text field, Send and Cancel.
 */
public final class FeedbackDialogs {

    /**
     * Builds the dialog (not yet shown); the callback, which may be null, hears true once the
     * feedback is sent and false when the dialog closes otherwise. Null when it cannot be built.
     */
    public static AlertDialog createFeedbackDialog(Context context, FeedbackCallback callback) {
        try {
            // With a null parent, the layout root's layout_ attributes are dropped, and the dialog
            // sizes the view.
            View view = LayoutInflater.from(context).inflate(R.layout.settings_dialog_feedback, null);
            EditText input = (EditText) view.findViewById(R.id.settings_feedback_input);
            // Shared by the three listeners so that only one of them reports.
            Boolean[] needCallback = {Boolean.FALSE};
            AlertDialog dialog = new BaseDialog.Builder(context)
                    .setView(view)
                    .setOnDismissListener(new FeedbackDismissListener(needCallback, callback))
                    .create();
            // Attached after create() because both button listeners are given the dialog to close.
            view.findViewById(R.id.settings_feedback_submit).setOnClickListener(
                    new FeedbackSubmitListener(needCallback, context, input, callback, dialog));
            view.findViewById(R.id.settings_feedback_cancel).setOnClickListener(
                    new CancelClickListener(needCallback, callback, dialog));
            return dialog;
        } catch (Exception e) {
            // Any failure, including a missing view id that leads to NullPointerException, gives
            // null instead of throwing, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }
}
