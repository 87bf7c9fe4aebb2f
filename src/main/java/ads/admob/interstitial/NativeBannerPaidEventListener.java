/*
 * Forwards each paid event of a loaded native ad to PaidEventReporter, tagged as
 * AdmobNativeBanner, taking the activity, ad unit id, mediation adapter name and placement from
 * the loading listener and its adapter.
 */
package ads.admob.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeBannerPaidEventListener implements OnPaidEventListener {
    /**
     * Gives access to both the activity and the adapter; the adapter's nativeAd is already set by
     * NativeBannerLoadedListener before this listener is registered.
     */
    public final NativeBannerLoadedListener context;

    public NativeBannerPaidEventListener(NativeBannerLoadedListener context) {
        this.context = context;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // An empty string is passed when the native ad has no response info.
        PaidEventReporter.logPaidEvent(context.activity, adValue, context.ad.adUnitId, context.ad.nativeAd.getResponseInfo() != null ? context.ad.nativeAd.getResponseInfo().getMediationAdapterClassName() : "",
                "AdmobNativeBanner", context.ad.placement);
    }
}
