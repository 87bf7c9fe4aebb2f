/*
 * Wraps an optional RateCallback and forwards every event to it when it is non-null. The rate and
 * feedback events first log a rating_star_click analytics event and store a rate count of 100.
 * RatingDialog then skips later prompts unless alwaysShowRate is on.
 */
package app.rating.dialog;

import android.app.Activity;

import analytics.EventLogger;

import lib.core.config.AppSettings;

import app.rate.callback.RateCallback;

public final class ForwardingRatingListener implements RateCallback {
    public final Activity $activity;
    public final RateCallback $listener;

    public ForwardingRatingListener(Activity activity, RateCallback rateCallback) {
        this.$activity = activity;
        this.$listener = rateCallback;
    }

    @Override
    public void onShow() {
        RateCallback rateCallback = this.$listener;
        if (rateCallback != null) {
            rateCallback.onShow();
        }
    }

    @Override
    public void onRate() {
        Activity activity = this.$activity;
        // The leading 5 separates this event value from onFeedback's leading 0. Both share the
        // same suffix.
        String str = "5&默认翻译态:" + 'Y';
        EventLogger.logSelectContent(activity, "rating_star_click", str);
        // This is stored before forwarding, so the count is recorded even if the wrapped listener
        // throws.
        AppSettings.INSTANCE.setRateCount(100);
        RateCallback rateCallback = this.$listener;
        if (rateCallback != null) {
            rateCallback.onRate();
        }
    }

    @Override
    public void onClose() {
        RateCallback rateCallback = this.$listener;
        if (rateCallback != null) {
            rateCallback.onClose();
        }
    }

    @Override
    public void onFeedback() {
        Activity activity = this.$activity;
        String str = "0&默认翻译态:" + 'Y';
        EventLogger.logSelectContent(activity, "rating_star_click", str);
        AppSettings.INSTANCE.setRateCount(100);
        RateCallback rateCallback = this.$listener;
        if (rateCallback != null) {
            rateCallback.onFeedback();
        }
    }

    @Override
    public void onEvent(String title, String str, String str2) {
        RateCallback rateCallback = this.$listener;
        if (rateCallback != null) {
            rateCallback.onEvent(title, str, str2);
        }
    }

    @Override
    public void onError(Throwable th) {
        RateCallback rateCallback = this.$listener;
        if (rateCallback != null) {
            rateCallback.onError(th);
        }
    }
}
