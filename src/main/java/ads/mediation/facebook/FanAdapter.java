package ads.mediation.facebook;

/**
 * Names the Facebook Audience Network adapters for the waterfall. They are not in this app, so
 * their entries fail over to the next network.
 */
public class FanAdapter {
    /**
     * Class names held only as text, so nothing here needs these classes to exist.
     */
    public static final String interstitialAdapterName = "ads.mediation.facebook.FanInterstitialAdapter";
    public static final String nativeAdapterName = "ads.mediation.facebook.FanNativeBannerAdapter";
    public static final String bannerAdapterName = "ads.mediation.facebook.FanBannerAdapter";
}
