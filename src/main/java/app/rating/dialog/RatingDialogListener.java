/*
 * Turns AppRater events into a single Boolean result for RatingDialog.show's callback, using two
 * flags shared with that call. A rate reports true, and opening the feedback path hands reporting
 * to the feedback dialog. A close reports false only when neither happened first. Show, event and
 * error notices are ignored.
 */
package app.rating.dialog;

import android.app.Activity;
import android.app.Dialog;

import app.feedback.FeedbackDialogs;
import app.rate.callback.RateCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class RatingDialogListener implements RateCallback {
    public final Activity $activity;
    public final Ref.BooleanRef $dialogOpened;
    public final Function1 $function;
    public final Ref.BooleanRef $rated;

    public RatingDialogListener(Ref.BooleanRef sVar, Function1 function1, Ref.BooleanRef sVar2, Activity activity) {
        this.$rated = sVar;
        this.$function = function1;
        this.$dialogOpened = sVar2;
        this.$activity = activity;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onRate() {
        this.$rated.element = true;
        this.$function.invoke(Boolean.valueOf(true));
    }

    @Override
    public void onClose() {
        // Skipped after onRate or onFeedback, so the callback isn't invoked a second time with
        // false.
        if (!(this.$dialogOpened.element || this.$rated.element)) {
            this.$function.invoke(Boolean.valueOf(false));
        }
    }

    @Override
    public void onFeedback() {
        // Set before creating the dialog, so a later close leaves reporting to the feedback
        // dialog. Its result reaches the same function through BooleanCallbackAdapter.
        this.$dialogOpened.element = true;
        Dialog dialog = FeedbackDialogs.createFeedbackDialog(this.$activity, new BooleanCallbackAdapter(this.$function));
        // With no dialog to show, false is reported here instead.
        if (dialog == null) {
            this.$function.invoke(Boolean.valueOf(false));
        } else {
            dialog.show();
        }
    }

    @Override
    public void onEvent(String str, String str2, String str3) {
    }

    @Override
    public void onError(Throwable th) {
    }
}
