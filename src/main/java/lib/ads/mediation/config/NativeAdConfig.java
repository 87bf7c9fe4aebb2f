package lib.ads.mediation.config;

import android.content.Context;

/**
 * An ad unit id with its header-bidding and server-side ids (none are set: both stay "").
 */
public class NativeAdConfig {
    public String adUnitId;
    public String headerBiddingId = "";
    public String serverSideId = "";

    public NativeAdConfig(Context context, String adUnitId) {
        // Only adUnitId is taken; the Context is not kept.
        this.adUnitId = adUnitId;
    }
}
