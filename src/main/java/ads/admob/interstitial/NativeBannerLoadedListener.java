/*
 * When a native ad finishes loading, stores it on the adapter, attaches a paid-event listener that
 * reads back through this listener, and has the adapter show its view in the held activity.
 */
package ads.admob.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeBannerLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobNativeBannerAdapter ad;
    public final Activity activity;

    public NativeBannerLoadedListener(AdmobNativeBannerAdapter ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Must be set before the paid-event listener is attached, since
        // NativeBannerPaidEventListener reads ad.nativeAd when it fires.
        ad.nativeAd = nativeAd;
        nativeAd.setOnPaidEventListener(new NativeBannerPaidEventListener(this));
        ad.showView(activity);
    }
}
