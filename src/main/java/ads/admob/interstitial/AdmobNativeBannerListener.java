package ads.admob.interstitial;

import androidx.annotation.NonNull;

import j.f.b.e.a.h_2;
import j.f.b.e.a.n_2;

/**
 * Reports the paid event of a native banner ad, using the ad unit id, placement and activity held
 * by the shared context.
 */
public class AdmobNativeBannerListener implements n_2 {
    public final NativeBannerContext context;

    public AdmobNativeBannerListener(NativeBannerContext context) {
        this.context = context;
    }

    @Override
    public void a(@NonNull h_2 nativeBannerAd) {
        // An empty string is passed when the native ad's a() is null.
        PaidEventReporter.report(context.activity, nativeBannerAd, context.ad.adUnitId, context.ad.nativeAd.a() != null ? context.ad.nativeAd.a().a() : "",
                "AdmobNativeBanner", context.ad.placement);
    }
}
