package ads.admob.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;

import ads.mediation.core.analytics.AnalyticsLogger;

/**
 * Names the AdMob adapters for the waterfall and logs the revenue of their paid events. The AdMob
 * banner adapter is not in this app, so its entries fail over to the next network.
 */
public class PaidEventReporter {
    public static final String interstitialAdapterName = AdmobInterstitialAdapter.class.getName();
    public static final String nativeAdapterName = AdmobNativeBannerAdapter.class.getName();
    public static final String bannerAdapterName = "ads.admob.banner.AdmobBannerAdapter";

    /**
     * Writes one log line, e.g. "AdmobInterstitial:paid 1500 USD unit=... adapter=...
     * placement=home". The value is in micros, so 1500 means 0.0015 of the currency.
     */
    public static void logPaidEvent(Activity activity, AdValue adValue, String adUnitId, String mediationClassName, String adType, String placement) {
        AnalyticsLogger.getInstance().log(activity, adType + ":paid " + adValue.getValueMicros() + " " + adValue.getCurrencyCode()
                + " unit=" + adUnitId + " adapter=" + mediationClassName + " placement=" + placement);
    }
}
