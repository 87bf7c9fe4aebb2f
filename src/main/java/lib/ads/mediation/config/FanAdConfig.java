package lib.ads.mediation.config;

import android.content.Context;

/**
 * One network's ad unit (or slot) id.
 */
public class FanAdConfig {
    public String adUnitId;

    public FanAdConfig(Context context, String adUnitId) {
        // Stored as given; the Context is not kept.
        this.adUnitId = adUnitId;
    }
}
