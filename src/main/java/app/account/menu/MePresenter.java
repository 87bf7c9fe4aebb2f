/*
 * Dispatches taps on the settings menu by view id. Feedback, language and translate open their
 * screens. Privacy opens a policy page whose address depends on the consent region. Rate-us
 * records the click and shows a rating prompt, and the fit entry toggles the view. The
 * ToggleListener given at construction is used only by the fit case, and ids outside the switch
 * are ignored.
 */
package app.account.menu;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import lib.core.config.AppSettings;
import app.rate.AppRater;
import app.rate.RateDialog;
import app.rating.dialog.ForwardingRatingListener;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.FeedbackActivity;
import jalmevik.bloodpressureapp.bpmonitor.activity.LanguageSetActivity;
import jalmevik.bloodpressureapp.bpmonitor.activity.MyPolicyActivity;
import jalmevik.bloodpressureapp.bpmonitor.activity.TranslateActivity;

import ads.util.PromoterManager;
import ads.admob.util.config.ConfigUtils;
import ads.mediation.core.analytics.AnalyticsLogger;
import analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import ui.rows.ToggleListener;

public class MePresenter {
    public final ToggleListener view;

    public MePresenter(ToggleListener mView) {
        Intrinsics.checkNotNullParameter(mView, "mView");
        view = mView;
    }

    /**
     * fitResult is read only by the fit case; the other cases ignore it.
     */
    public void handleMenuClick(Activity activity, Fragment fragment,
                                int id, Boolean fitResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        switch (id) {
            case R.id.me_feedback:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(activity, "context");
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.me_fit: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Returning here skips the toggle, so a null result leaves the view unchanged.
                if (fitResult == null) {
                    return;
                }
                // Given a non-null result, the view is told it is on whatever the Boolean holds.
                view.onToggled(true);

                try {
                    boolean enabled = fitResult;
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.me_language:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(activity, "context");
                activity.startActivity(new Intent(activity, LanguageSetActivity.class));
                break;
            case R.id.me_privacy: {

                // The title and toolbar color travel as extras so the policy screen can show them
                // alongside the page.
                String title = activity.getString(R.string.ad_privacy_policy);
                int color = ContextCompat.getColor(activity,
                        androidx.appcompat.ui.base.R.color.default_toolbar_bg_color);
                Intent intent = new Intent(activity, MyPolicyActivity.class);
                // region 0 gets the EU version of the policy
                if (ConfigUtils.getEeaStatus(activity) == 0) {
                    intent.putExtra("url", "https://policy.example/eu_privacypolicy.html" + PromoterManager.getLanguageQuery(activity));
                } else {
                    intent.putExtra("url", "https://policy.example/privacypolicy.html" + PromoterManager.getLanguageQuery(activity));
                }

                intent.putExtra("color", color);
                intent.putExtra("email", "support@mail.example\u200b");
                intent.putExtra("title", title);
                activity.startActivity(intent);
                AnalyticsLogger logger = AnalyticsLogger.getInstance();
                // Logged after the screen is started, once per privacy tap.
                logger.log(activity, "Consent: open Policy Activity");
                break;
            }
            case R.id.me_rate_us: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                RatingCallback callback = new RatingCallback(activity);
                Intrinsics.checkNotNullParameter(activity, "context");
                AppSettings settings = AppSettings.INSTANCE;
                // Recorded before either prompt, so the click counts whether or not RateDialog
                // shows.
                settings.recordRateClick();
                // RateDialog gets the first chance; only when tryShow returns false does the
                // AppRater prompt run.
                if (!(new RateDialog()).tryShow(activity, false)) {
                    // Wraps the RatingCallback built above, which reacts only to the feedback
                    // choice.
                    ForwardingRatingListener listener = new ForwardingRatingListener(activity, callback);
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter("rating_show", "title");
                    Intrinsics.checkNotNullParameter("默认转译态:Y", "detail");
                    // Logged before the prompt is built, so the event is recorded even if showing
                    // fails.
                    EventLogger.logSelectContent(activity, "rating_show", "默认转译态:Y");

                    // If building or showing throws, the error is printed and a fresh AppRater
                    // with the same settings is shown once more; a failure in that second attempt
                    // propagates to the caller.
                    try {
                        AppRater rater = new AppRater(activity, false, false);
                        rater.config.enabled = true;
                        rater.show(activity, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppRater retryRater = new AppRater(activity, false, false);
                        retryRater.config.enabled = true;
                        retryRater.show(activity, listener);
                    }
                }
                break;
            }
            case R.id.me_translate:
                TranslateActivity.Companion.start(activity, "");
                break;
        }

    }
}
