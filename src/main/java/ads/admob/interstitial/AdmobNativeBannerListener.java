package ads.admob.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Reports the paid event of a native banner ad, using the ad unit id, placement and activity held
 * by the shared context.
 */
public class AdmobNativeBannerListener implements OnPaidEventListener {
    public final NativeBannerContext context;

    public AdmobNativeBannerListener(NativeBannerContext context) {
        this.context = context;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue nativeBannerAd) {
        // An empty string is passed when the native ad has no response info.
        PaidEventReporter.logPaidEvent(context.activity, nativeBannerAd, context.ad.adUnitId, context.ad.nativeAd.getResponseInfo() != null ? context.ad.nativeAd.getResponseInfo().getMediationAdapterClassName() : "",
                "AdmobNativeBanner", context.ad.placement);
    }
}
