/*
 * Reads two numeric ad settings through the inherited getConfigValue, passing "1800000" as the
 * fallback for each, and parses the text as a long. A null or empty result also falls back to
 * "1800000". Text that is not a whole number makes Long.parseLong throw NumberFormatException to
 * the caller.
 */
package app.adconfig;

import android.content.Context;

import ads.admob.util.config.ConfigUtils;

public class AdConfig extends ConfigUtils {

    public static final String AD_EXPIRED_TIME = "ad_expired_time";
    public static final String AD_REQUEST_INTERVAL = "ad_request_interval";

    private static final String DEFAULT_AD_EXPIRED_TIME = "1800000";
    private static final String DEFAULT_AD_REQUEST_INTERVAL = "1800000";

    public static Long getAdExpiredTime(Context mContext) {
        String mConfig = getConfigValue(AD_EXPIRED_TIME, DEFAULT_AD_EXPIRED_TIME);
        if(mConfig != null && !mConfig.isEmpty()) {
            return Long.parseLong(mConfig);
        } else {
            return Long.parseLong(DEFAULT_AD_EXPIRED_TIME);
        }
    }

    public static Long getAdRequestInterval(Context mContext) {
        String mConfig = getConfigValue(AD_REQUEST_INTERVAL, DEFAULT_AD_REQUEST_INTERVAL);
        if(mConfig != null && !mConfig.isEmpty()) {
            return Long.parseLong(mConfig);
        } else {
            return Long.parseLong(DEFAULT_AD_REQUEST_INTERVAL);
        }
    }
}
