package ads.admob.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the native banner ad and the activity its listeners report against.
 */
public class NativeBannerContext implements NativeAd.OnNativeAdLoadedListener {
    public final NativeBannerAd2 ad;
    public final Activity activity;

    public NativeBannerContext(NativeBannerAd2 ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ad.nativeAd = nativeAd;
        nativeAd.setOnPaidEventListener(new AdmobNativeBannerListener(this));
        ad.showView(activity);
    }
}
