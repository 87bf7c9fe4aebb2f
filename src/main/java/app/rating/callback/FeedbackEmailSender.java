/*
 * Sends user feedback by email. It logs the text as an analytics event when the gate allows, then
 * appends a device report: app version, model, OS release, screen size, locale and time zone. It
 * starts a SEND_MULTIPLE intent, pinned to one of two mail app packages when either is installed.
 * If that launch fails with ActivityNotFoundException, it retries once without a package. The
 * boolean result tells FeedbackSubmitListener whether any activity was started.
 */
package app.rating.callback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import jalmevik.bloodpressureapp.bpmonitor.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import app.locale.Languages;
import analytics.StringLimiter;
import ads.util.tracking.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackEmailSender {
    public static boolean sEnabled;

    /**
     * Returns whether an app was started to send the feedback.
     */
    public static final boolean sendFeedback(Context context, String feedback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        String version;
        try {
            // If the package lookup fails, the version is empty and the report reads just "(App ".
            version = "v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "";
        }
        String[] keys = {"feed_back"};
        String[] values = {feedback};
        StringLimiter.Gate gate = StringLimiter.gate;
        // A null gate counts as enabled, so the event is skipped only when a gate exists and
        // reports itself disabled.
        if (gate == null || gate.isEnabled()) {
            EventTracker.logEvent(context, "auto_analytics", keys, values);
        }
        // The body is the feedback, a blank line and the localized mail text, followed by "(App
        // v<version>, Model <model>, OS v<release>, Screen <width>x<height>, <language> _
        // <country>, <zone>):".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(feedback);
        stringBuffer.append("\n\n");
        stringBuffer.append(context.getString(R.string.feedback_mail_text));
        stringBuffer.append("(App " + version);
        stringBuffer.append(", Model " + Build.MODEL);
        stringBuffer.append(", OS v" + Build.VERSION.RELEASE);
        stringBuffer.append(", Screen ");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        String valueOf = String.valueOf(resources.getDisplayMetrics().widthPixels);
        Resources resources2 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
        // The size is widthPixels by heightPixels, taken from the resources' current display
        // metrics.
        stringBuffer.append(valueOf + "x" + resources2.getDisplayMetrics().heightPixels);
        stringBuffer.append(", ");
        Locale locale = Languages.currentLocale;
        // Languages.currentLocale is used without a null check, so it must be set before this
        // runs.
        stringBuffer.append(locale.getLanguage() + " _ " + locale.getCountry());
        stringBuffer.append(", ");
        // This is the short (style 0), non-daylight display name of the default time zone.
        stringBuffer.append(TimeZone.getDefault().getDisplayName(false, 0));
        stringBuffer.append("):");
        String messageText = stringBuffer.toString();
        // The full message text is also printed to standard output.
        System.out.println(messageText);
        String string = context.getString(R.string.td_feedback_email_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026.td_feedback_email_title)");
        // The title resource is a format string that takes the app name as its only argument.
        String subject = String.format(string, Arrays.copyOf(new Object[]{context.getString(R.string.bloodpressure_app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(subject, "java.lang.String.format(format, *args)");
        try {
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("application/octet-stream");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@contact.example"});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", stringBuffer.toString());
            Intrinsics.checkNotNullParameter(context, "context");
            // A mail package counts as present only if it has a launch intent. Any Exception or
            // Error during the lookup is printed and treated as absent.
            boolean hasGmail = false;
            try {
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                if (launchIntentForPackage != null) {
                    hasGmail = true;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            } catch (Error e3) {
                e3.printStackTrace();
            }
            // The first package wins. Otherwise the second is checked the same way, and if neither
            // is present the intent has no package, so any matching app may handle it.
            if (hasGmail) {
                intent.setPackage("com.google.android.gm");
            } else {
                Intrinsics.checkNotNullParameter(context, "context");
                boolean hasEmail = false;
                try {
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.android.email");
                    if (launchIntentForPackage != null) {
                        hasEmail = true;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                } catch (Error e5) {
                    e5.printStackTrace();
                }
                if (hasEmail) {
                    intent.setPackage("com.android.email");
                }
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e6) {
            try {
                e6.printStackTrace();
                Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
                intent2.setType("application/octet-stream");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@contact.example"});
                intent2.putExtra("android.intent.extra.SUBJECT", subject);
                intent2.putExtra("android.intent.extra.TEXT", stringBuffer.toString());
                context.startActivity(intent2);
            } catch (ActivityNotFoundException e7) {
                // With no app able to send at all, the failure is logged and reported as false.
                e7.printStackTrace();
                return false;
            }
        }
        // true means only that an activity was started, not that any mail was sent.
        return true;
    }
}
