package lib.ads.sdk.device;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import ads.admob.util.config.ConfigUtils;

/**
 * The media-volume cap applied before an interstitial, read from the server config's
 * "ad_volume" object; off when the config has none. currentVolume keeps the volume before the
 * cap (-1: not capped) so that it can be restored when the ad closes.
 */
public class VolumeConfig {
    public int currentVolume = -1;
    /**
     * Defaults for keys the JSON omits: 8 to 22 at 100 percent, which leaves the volume unchanged.
     */
    public int startHour = 8, endHour = 22;
    public float dayPercent = 100f, nightPercent = 100f;

    public boolean shouldAdjustVolume(Context context) {
        String json = ConfigUtils.getConfigString(context, null, "ad_volume", "");
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject config = new JSONObject(json);
            // Read even when "enable" is false, and values read in one call become the defaults of
            // the next.
            startHour = config.optInt("start_hour", startHour);
            endHour = config.optInt("end_hour", endHour);
            dayPercent = (float) config.optDouble("day_percent", dayPercent);
            nightPercent = (float) config.optDouble("night_percent", nightPercent);
            // The cap is on only when "enable" is present and true.
            return config.optBoolean("enable", false);
        } catch (Exception e) {
            // A string that is not a JSON object turns the cap off and leaves the fields as they
            // were.
            return false;
        }
    }
}
