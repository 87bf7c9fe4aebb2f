/*
 * Rating-prompt callback that reacts only to the feedback choice by opening a feedback dialog on
 * the activity given at construction; show, close, rate, event and error notifications are
 * ignored.
 */
package app.account.menu;

import android.app.Activity;

import app.feedback.FeedbackDialogs;
import app.rate.callback.RateCallback;

public final class RatingCallback implements RateCallback {
    public final Activity activity;

    public RatingCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onRate() {
    }

    @Override
    public void onFeedback() {
        FeedbackDialogs.createFeedbackDialog(this.activity, null).show();
    }

    @Override
    public void onEvent(String title, String content, String action) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
