package lib.ads.mediation.config;

import android.content.Context;

/**
 * One network's ad unit (or slot) id.
 */
public class SimpleAdConfig {
    public String adUnitId;

    /**
     * Stored as given; the Context is not kept.
     */
    public SimpleAdConfig(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
