/*
 * Decides whether to show the app-rating prompt and reports the outcome through a Boolean
 * callback. A pending EEA consent dialog takes precedence. Otherwise remote config, the stored
 * rate count, the alwaysShowRate flag and a region check gate an AppRater prompt. Rating events
 * pass from AppRater through ForwardingRatingListener, which logs them, into RatingDialogListener,
 * which turns them into the callback result. When no prompt is shown, the callback gets false
 * immediately.
 */
package app.rating.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.google.ads.consent.ConsentStatus;

import lib.core.config.AdSource;
import lib.core.config.AppSettings;
import ads.util.ConsentCancelListener;
import ads.util.ConsentDialogClickListener;
import ads.admob.util.config.ConfigUtils;
import ads.mediation.core.analytics.AnalyticsLogger;

import analytics.EventLogger;

import app.rate.AppRater;
import app.rate.RateDialog;
import app.rate.RateDialogBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class RatingDialog {
    public static final RatingDialog INSTANCE = new RatingDialog();
    /**
     * Set only after a prompt is shown. Nothing in this class resets it, so later calls report
     * false at once.
     */
    public static boolean shown;

    /**
     * Bit 2 of the mask means no callback was given. i = 2 swaps in IgnoreResultCallback, while i
     * = 0 keeps function1.
     */
    public static void showDefault$default(RatingDialog ratingDialog, Activity activity, Function1 function1, int i) {
        if ((i & 2) != 0) {
            function1 = IgnoreResultCallback.INSTANCE;
        }
        ratingDialog.show(activity, function1);
    }

    public final void show(Activity activity, Function1<? super Boolean, Unit> function1) {
        if (shown) {
            function1.invoke(Boolean.valueOf(false));
            return;
        }
        // Both flags are shared with RatingDialogListener. It uses them to avoid reporting false
        // on close after a rate or the feedback path has taken over.
        Ref.BooleanRef rated = new Ref.BooleanRef();
        rated.element = false;
        Ref.BooleanRef dialogOpened = new Ref.BooleanRef();
        dialogOpened.element = false;
        RatingDialogListener rateListener = new RatingDialogListener(rated, function1, dialogOpened, activity);
        // Reads the alwaysShowRate setting, which bypasses both the already-rated (100) check and
        // the rate-count filter below.
        boolean woLiu = AdSource.INSTANCE.getAlwaysShowRate();
        boolean success = false;
        // Yields the two resource strings, each wrapped in double quotes and joined by a hyphen.
        // It replaces every # in the consent tip.
        String consentTip = '\"' + activity.getString(R.string.main_setting) + "\"-\"" + activity.getString(R.string.ad_privacy_policy) + '\"';
        boolean candel = false;
        // The consent dialog takes priority over the rating prompt
        try {
            if (ConfigUtils.getEeaStatus(activity) == 0 && ConfigUtils.getConsentStatus(activity) == ConsentStatus.UNKNOWN) {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                // show() comes before setContentView because AlertDialog installs its own layout
                // when first shown, which would otherwise replace the custom view.
                dialog.show();
                View view = LayoutInflater.from(activity).inflate(R.layout.ad_dialog_consent, null);
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawableResource(R.color.ad_color_transparent);
                TextView tv = (TextView) view.findViewById(R.id.ad_consent_tip);
                tv.setText(activity.getString(R.string.ad_consent_tip).replace("#", consentTip));
                // Unit 2 is sp. Dividing by fontScale cancels the user's font scaling: fontScale
                // 1.25 gives 11.2 sp, which renders like 14 sp at scale 1.
                tv.setTextSize(2, 14.0f / activity.getResources().getConfiguration().fontScale);
                ((Button) view.findViewById(R.id.ad_consent_continue_btn)).setOnClickListener(new ConsentDialogClickListener(activity, dialog));
                dialog.setOnCancelListener(new ConsentCancelListener(activity));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                AnalyticsLogger.getInstance().log(activity, "Consent:show dialog");
                // Set last, so an exception anywhere above leaves it false and the rating path
                // still runs, even if the consent dialog already appeared.
                candel = true;
            }
        } catch (Throwable ex) {
            AnalyticsLogger.getInstance().logException(activity, ex);
        }
        if (!candel) {
            AnalyticsLogger.getInstance().log(activity, "Consent: Do not show dialog");
            String str = ConfigUtils.getFeedConfig(activity, null);
            // Remote config can turn the rating prompt off
            boolean showRate = true;
            // An empty config string, a missing show_rate key and a parse failure all keep
            // showRate true. Only a present value other than 1 disables it.
            if (!str.equals("")) {
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.has("show_rate") && json.getInt("show_rate") != 1) {
                        showRate = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (showRate) {
                int adSource = AppSettings.INSTANCE.getRateCount();
                RateDialogBase rater = new RateDialog();
                // A count of 100 means ForwardingRatingListener recorded a rate or feedback, and
                // the prompt is skipped unless alwaysShowRate is set. A true isIndoRegion result
                // always skips it.
                if ((adSource != 100 || woLiu) && !rater.isIndoRegion(activity, false)) {
                    ForwardingRatingListener forwardingRatingListener = new ForwardingRatingListener(activity, rateListener);
                    // Without alwaysShowRate the prompt appears only at counts 1, 3, 5 and 10. A
                    // count of 3 shows it, while 2 falls through and the callback gets false.
                    if (woLiu || adSource == 1 || adSource == 3 || adSource == 5 || adSource == 10) {
                        EventLogger.logSelectContent(activity, "rating_show", "默认翻译态:Y");
                        try {
                            AppRater appRater = new AppRater(activity, false, false);
                            appRater.config.enabled = true;
                            appRater.show(activity, forwardingRatingListener);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            AppRater appRater = new AppRater(activity, false, false);
                            appRater.config.enabled = true;
                            appRater.show(activity, forwardingRatingListener);
                        }
                        success = true;
                    }
                }
            }
        }
        // The callback gets false at once on every path that showed no prompt, including when the
        // consent dialog was shown. After a shown prompt, the result comes from
        // RatingDialogListener.
        if (success) {
            shown = true;
        } else {
            function1.invoke(Boolean.valueOf(false));
        }
    }
}
