/*
 * Runs promoter start-up from an activity. init saves the server URL and request settings, detects
 * a changed app version, and starts DownloadService when the stored update interval has elapsed or
 * the version changed. It then requests consent info only while ConfigUtils.getEeaStatus returns
 * -1, with ConsentUpdateListener saving the result. Finally a stored skip counter and stored
 * update JSON decide whether UpdateInfoDialog is shown. State lives in static fields and
 * preferences, and isNonPersonalized caches the stored consent status on its first call.
 */
package ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.lp.common.core.service.DownloadService;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.Locale;

import org.json.JSONObject;

import ads.admob.util.config.AdConfig;
import ads.admob.util.config.ConfigUtils;
import ads.admob.util.update.UpdateInfoDialog;
import ads.mediation.core.analytics.AnalyticsLogger;

/**
 * This class handles the initialization of the promoter.
 */
public class PromoterManager {
    public static boolean updateInProgress;
    /**
     * Taken from params.requestVersion and compared with the stored app_version_code to detect a
     * new app version.
     */
    public static int versionCode;
    public static AdConfig config;
    /**
     * -1 means not yet read, 1 means non-personalized, 0 anything else; this class never resets it
     * once set.
     */
    public static int nonPersonalizedCache = -1;
    /**
     * Cleared on each init and passed to UpdateInfoDialog.show.
     */
    public static boolean updateChecked;

    /**
     * Utility function to check if user has chosen non personalized ad
     * @param context context to pass
     * @return if user has non-personalized data set.
     */

    public static boolean isNonPersonalized(Context context) {
        // Only the first call reads preferences; later calls return the cached value.
        if (nonPersonalizedCache == -1) {
            nonPersonalizedCache = ConfigUtils.getConsentStatus(context) == ConsentStatus.NON_PERSONALIZED ? 1 : 0;
        }
        return nonPersonalizedCache == 1;
    }

    /**
     * Builds a language query string from the current locale
     * @param context context
     * @return query string, or an empty string if no language is set
     */
    public static String getLanguageQuery(Context context) {
        String query = "";
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null) {
            String language = locale.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                String country = locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    // A locale with language en and country US gives ?lang=en_US; with no country
                    // it gives ?lang=en.
                    query = "?lang=" + language + "_" + country;
                } else {
                    query = "?lang=" + language;
                }
            }
        }
        return query;
    }

    /**
     * Initializes the manager: stores the settings, starts the download
     * service when due, requests consent info and shows a pending update dialog
     * @param activity activity
     * @param params parameters
     */
    public static void init(Activity activity, PromoterParams params) {
        final Context appContext = activity.getApplicationContext();


        updateInProgress = false;
        versionCode = params.requestVersion;
        String serverUrl = params.serverUrl;
        // serverUrl must be non-null, as equals is called on it; an empty string keeps the
        // previously stored URL.
        if (!serverUrl.equals("")) {
            ConfigUtils.getPreferences(appContext).edit().putString("server_url", serverUrl).apply();
        }
        // The stored request_version is the fixed value 2; params.requestVersion only feeds
        // versionCode.
        ConfigUtils.getPreferences(appContext).edit().putInt("request_version", 2).apply();
        ConfigUtils.getPreferences(appContext).edit().putString("extends_request_data", null).apply();

        updateChecked = false;
        boolean newRequestCode = false;
        try {
            final int currentVersion = ConfigUtils.getPreferences(appContext).getInt("app_version_code", 0);
            // With nothing stored the default is 0, so on a first run any nonzero version counts
            // as new and forces a download.
            if (currentVersion != versionCode) {
                ConfigUtils.getPreferences(appContext).edit().putInt("app_version_code", versionCode).apply();
                newRequestCode = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // If interval of two posts passed, update config
        try {
            long nowMillis = System.currentTimeMillis();
            long lastPostTime = ConfigUtils.getPreferences(appContext).getLong("last_post_time", 0L);
            // update_interval is in days, default 5: 5 * 3600000 * 24 = 432000000 ms; the long
            // literals keep the product from overflowing int.
            long interval = ConfigUtils.getPreferences(appContext).getInt("update_interval", 5) * 3600000L * 24L;
            // With no stored post time the time check reads 0, so the service starts at once.
            if (nowMillis - (lastPostTime + interval) > 0 || newRequestCode) {
                appContext.startService(new Intent(appContext, DownloadService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked only after the settings and download steps above, which stay applied when this
        // throws.
        if (TextUtils.isEmpty(params.adMobPubId)) {
            throw new IllegalArgumentException("Please set main admob_pub_id in PromoterParams.");
        }
        final String adMobPubId = params.adMobPubId;
        try {
            if (ConfigUtils.getEeaStatus(appContext) == -1) {
                AnalyticsLogger.getInstance().log(appContext, "Consent:request");
                ConsentInformation.getInstance(appContext)
                        .requestConsentInfoUpdate(new String[]{adMobPubId}, new ConsentUpdateListener(appContext));
            }
        } catch (Throwable t) {
            // Failures are logged, not rethrown, so the update dialog check below still runs.
            AnalyticsLogger.getInstance().logException(appContext, t);
        }


        // Check if we need to show update info dialog
        final UpdateInfoDialog updateInfoDialog = new UpdateInfoDialog();
        int updateSkipCount = ConfigUtils.getPreferences(activity).getInt("update_later_count", 0);
        // Counts 1 to 5 go up by one per init: from 1 the count reaches 6 after five inits, and
        // the sixth shows the dialog again; 7 or more stays unchanged and blocks it.
        if (updateSkipCount == 0 || updateSkipCount == 6) {
            final String data = ConfigUtils.getPreferences(activity).getString("updateinfoCode", "");
            // No stored update info means there is nothing to show.
            if (data == null || data.equals("")) {
                return;
            }
            try {
                final JSONObject updateInfo = new JSONObject(data);

                // On Android 11 (R) and above the installed-package check is skipped; below it, an
                // already installed target package suppresses the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? false : AdUtils.isPackageInstalled(activity, updateInfo.getString("package"))) {
                    return;
                }

                int type = updateInfo.getInt("type");
                // Only types 1 and 3 lead to a dialog; other types are ignored.
                if (type == 1 || type == 3) {
                    int updateVer = updateInfo.getInt("update_ver");
                    // The dialog shows only for an update_ver newer than the stored
                    // update_version.
                    if (updateVer <= ConfigUtils.getPreferences(activity).getInt("update_version", 0)) {
                        return;
                    }

                    // optString gives an empty string for a missing key, while the getInt and
                    // getString calls above throw into the catch.
                    String url = updateInfo.optString("url_market");
                    String info = updateInfo.optString("info");
                    String title = updateInfo.optString("title");
                    updateInfoDialog.show(activity, url, title, info, updateVer, updateChecked);
                }
            } catch (Throwable t) {
                AnalyticsLogger.getInstance().logException(activity, t);
            }
        } else if (updateSkipCount < 7) {
            ConfigUtils.setUpdateLaterCount(activity, updateSkipCount + 1);
        }
    }

    /**
     * Configuration parameters for promoter
     */
    public static class PromoterParams {
        /**
         * Server URL, stored when not empty
         */
        public String serverUrl;

        /**
         * App version code, compared with the stored one
         */
        public int requestVersion;

        /**
         * Admob pub id
         */
        public String adMobPubId;
    }
}
