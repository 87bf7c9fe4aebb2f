package ads.config;

import android.app.Activity;

import ad.base.SimpleAd;
import ad.request.AdRequestEntry;
import ad.request.AdError;

/**
 * The app's own cross-promotion native slot ("s"). The app holds no promotion data, so every
 * request ends as a load failure and the waterfall goes on.
 */
public class SelfAdAdapter extends SimpleAd {
    @Override
    public String getAdId() {
        return "SelfAd";
    }

    @Override
    public void load(Activity activity, AdRequestEntry adRequestEntry, AdEventListener listener) {
        // The failure is reported at once, inside load, so a caller must accept onAdFailed before
        // load returns.
        if (listener != null) {
            listener.onAdFailed(activity, new AdError("SelfAd:no promotion data"));
        }
    }

    @Override
    public void destroy(Activity activity) {
    }
}
