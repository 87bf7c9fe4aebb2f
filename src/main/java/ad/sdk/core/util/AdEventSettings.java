/*
 * Holds, as one shared instance, which ad events may be logged and whether reporting is on. init
 * fills the five event flags from the stored server config, each becoming 0 when its key is absent
 * or not a whole number. report then logs "adId:event" through AnalyticsLogger whenever enabled is
 * true. report checks only enabled, not the five flags.
 */
package ad.sdk.core.util;

import android.content.Context;

import ads.admob.util.config.ConfigUtils;
import ads.mediation.core.analytics.AnalyticsLogger;

/**
 * Which ad events are logged. Each flag is -1 until init reads it from the server config
 * (default 0, off); enabled is set by the app at start.
 */
public class AdEventSettings {
    private static AdEventSettings instance;

    public boolean enabled;
    public int requestLog = -1, loadedLog = -1, impressionLog = -1, clickLog = -1, failedLog = -1;

    public static synchronized AdEventSettings getInstance() {
        if (instance == null) {
            instance = new AdEventSettings();
        }
        return instance;
    }

    public void init(Context context) {
        requestLog = readFlag(context, "ad_log_request");
        loadedLog = readFlag(context, "ad_log_loaded");
        impressionLog = readFlag(context, "ad_log_impression");
        clickLog = readFlag(context, "ad_log_click");
        failedLog = readFlag(context, "ad_log_failed");
    }

    /**
     * A key missing from the config yields the default "0", so the flag is 0. A value such as "1"
     * parses to 1, while a non-numeric value like "yes" throws and also falls back to 0.
     */
    private int readFlag(Context context, String key) {
        try {
            return Integer.parseInt(ConfigUtils.getConfigString(context, null, key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * With adId "SelfAd" and event "click", the logged text is "SelfAd:click".
     */
    public void report(Context context, String adId, String event) {
        if (enabled) {
            AnalyticsLogger.getInstance().log(context, adId + ":" + event);
        }
    }
}
