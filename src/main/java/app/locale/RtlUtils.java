/*
 * Applies and reports the locale held in Languages.currentLocale. applyLocale writes that locale
 * into a context's resource configuration, and isRtlLanguage and refreshDirection turn it into a
 * window layout direction. setDefaultLocaleIfUnset and changeLanguage set or read it around the
 * language index kept by AppUtils. getSystemLocale reads the device locale, which Languages also
 * uses for its initial value. Failures while touching resources are printed and swallowed, so
 * callers get the input context or the current locale back rather than an exception.
 */
package app.locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;

import app.ads.core.AppUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class RtlUtils {
    public static final RtlUtils INSTANCE = new RtlUtils();

    /**
     * On API 24 and up the result is a new context built from the updated configuration. Below
     * that, the existing resources are updated in place and the same context comes back. Any
     * exception during these steps is printed and the original context is returned, so the caller
     * always gets a non-null context.
     */
    public static final Context applyLocale(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Context actualContext = context;
        try {
            Locale locale = Languages.currentLocale;
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");

            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                android.content.Context newContext = context.createConfigurationContext(configuration);
                Intrinsics.checkExpressionValueIsNotNull(newContext, "context.createConfigurationContext(configuration)");
                actualContext = newContext;
            } else {
                context.getResources().updateConfiguration(configuration, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            actualContext = context;
        }

        return actualContext;
    }

    /**
     * API 24 and up take the first entry of the default LocaleList, the user's top preferred
     * language; older versions use Locale.getDefault().
     */
    public static final Locale getSystemLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
            Intrinsics.checkExpressionValueIsNotNull(locale, "LocaleList.getDefault().get(0)");
        } else {
            locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        }

        return locale;
    }

    /**
     * The context argument is only null-checked; the answer depends solely on
     * Languages.currentLocale. Example: HEBREW's Locale reports "iw", so it returns true. "ur" can
     * match only a currentLocale taken from the system or set directly, because no Languages item
     * uses it.
     */
    public static final boolean isRtlLanguage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String language = Languages.currentLocale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "currentLocale.language");

        String lang = language.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull(lang, "(this as java.lang.String).toLowerCase()");

        return Intrinsics.areEqual(lang, "ar") || Intrinsics.areEqual(lang, "iw")
                || Intrinsics.areEqual(lang, "fa") || Intrinsics.areEqual(lang, "ur");
    }

    /**
     * Lays the activity's window out right-to-left when the current language is one.
     */
    public static final void refreshDirection(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.getWindow().getDecorView().setLayoutDirection(isRtlLanguage(activity) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public static final void setDefaultLocaleIfUnset(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // -1 means no language has been chosen yet
        if (AppUtils.getLanguageIndex(context) == -1) {
            Locale locale;
            if (Build.VERSION.SDK_INT >= 24) {
                locale = LocaleList.getDefault().get(0);
                Intrinsics.checkExpressionValueIsNotNull(locale, "LocaleList.getDefault().get(0)");
            } else {
                locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            }

            LanguageItem defaultLanguage = Languages.ENGLISH;
            Intrinsics.checkParameterIsNotNull(locale, "<set-?>");
            // Assigned before the try, so the device locale stays current even if the resource
            // step below throws.
            Languages.currentLocale = locale;

            try {
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");

                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(Languages.currentLocale);
                Context appContext = context.getApplicationContext();
                appContext.createConfigurationContext(configuration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Stores the index first, then puts Languages.currentLocale into the configuration; this
     * method does not look a locale up from the index. The returned locale is whatever
     * currentLocale holds after AppUtils.setLanguageIndex runs.
     */
    public static final Locale changeLanguage(Context context, int positionIndex) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        AppUtils.setLanguageIndex(context, positionIndex);

        try {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");

            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(Languages.currentLocale);
            Context appContext = context.getApplicationContext();
            appContext.createConfigurationContext(configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Languages.currentLocale;
    }
}
