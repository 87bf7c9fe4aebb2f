package lib.ads.mediation.config;

import android.content.Context;

/**
 * A Smaato ad space and the publisher it belongs to.
 */
public class SmartAdConfig {
    public String spaceId;
    public String publisherId;

    /**
     * Space id comes before publisher id; the Context is not kept.
     */
    public SmartAdConfig(Context context, String spaceId, String publisherId) {
        this.spaceId = spaceId;
        this.publisherId = publisherId;
    }
}
