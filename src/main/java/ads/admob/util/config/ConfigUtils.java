package ads.admob.util.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.text.TextUtils;

import com.google.ads.consent.ConsentStatus;

import org.json.JSONObject;

/**
 * The ad layer's one settings store: consent, EEA status, the update-dialog counter and the
 * server config JSON saved by DownloadService.
 */
public class ConfigUtils {
    /** Set by the first getPreferences call, so that the context-free getConfigValue can read. */
    private static Context appContext;

    public static SharedPreferences getPreferences(Context context) {
        if (appContext == null) {
            // Only the application context is kept, so the static field never holds an activity.
            appContext = context.getApplicationContext();
        }
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static ConsentStatus getConsentStatus(Context context) {
        // A stored name that matches no ConsentStatus constant reads as UNKNOWN.
        String status = getPreferences(context).getString("consent_status", ConsentStatus.UNKNOWN.name());
        try {
            return ConsentStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    public static void setConsentStatus(Context context, ConsentStatus status) {
        getPreferences(context).edit().putString("consent_status", status.name()).apply();
    }

    /** -1: not yet known, 0: in the EEA (or unknown location), 1: outside it. */
    public static int getEeaStatus(Context context) {
        return getPreferences(context).getInt("eea_status", -1);
    }

    public static void setUpdateLaterCount(Context context, int count) {
        getPreferences(context).edit().putInt("update_later_count", count).apply();
    }

    /**
     * The stored server config, or the object under channel when one is given; never null, ""
     * when absent.
     */
    public static String getFeedConfig(Context context, String channel) {
        String config = getPreferences(context).getString("config", "");
        // With no channel the whole config is returned. An empty config stays empty.
        if (TextUtils.isEmpty(config) || TextUtils.isEmpty(channel)) {
            return config == null ? "" : config;
        }
        try {
            // A channel key that is missing or not an object gives "", and so does JSON that fails
            // to parse.
            JSONObject channelConfig = new JSONObject(config).optJSONObject(channel);
            return channelConfig == null ? "" : channelConfig.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getConfigString(Context context, String channel, String key, String defaultValue) {
        String config = getFeedConfig(context, channel);
        if (TextUtils.isEmpty(config)) {
            return defaultValue;
        }
        try {
            // optString turns a non-string value into text, e.g. the number 5 becomes "5", which
            // readFlag can then parse.
            return new JSONObject(config).optString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getConfigValue(String key, String defaultValue) {
        // Before any getPreferences call no context exists, so the default is returned.
        if (appContext == null) {
            return defaultValue;
        }
        return getConfigString(appContext, null, key, defaultValue);
    }

    /** True when the ringer is silent or on vibrate. */
    public static boolean isMuted(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service counts as not muted.
        return audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    /** True when the text holds one of the comma-separated words of the config's "ad_filter". */
    public static boolean isFiltered(Context context, String text) {
        String words = getConfigString(context, null, "ad_filter", "");
        if (TextUtils.isEmpty(words) || text == null) {
            return false;
        }
        String lower = text.toLowerCase();
        for (String word : words.split(",")) {
            // Blank words, as in "a,,b", are skipped. Matching is by case-insensitive substring,
            // so "bet" matches "Alphabet".
            if (!TextUtils.isEmpty(word.trim()) && lower.contains(word.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** The app sells nothing that removes ads: never premium. */
    public static boolean isPremium(Context context) {
        return false;
    }
}
