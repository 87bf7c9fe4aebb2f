/*
 * Forwards AdMob paid events for a loaded interstitial to PaidEventReporter. Each event is tagged
 * with the activity, the ad unit, the ad key, a fixed network label and the mediation adapter
 * class name, all read through the creating AdLoadCallback.
 */
package ads.admob.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialPaidEventListener implements OnPaidEventListener {
    public final AdLoadCallback loader;

    public InterstitialPaidEventListener(AdLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // The adapter class name becomes an empty string when the ad has no response info.
        PaidEventReporter.logPaidEvent(
                loader.activity,
                adValue,
                loader.owner.adUnitId,
                (loader.owner.interstitialAd.getResponseInfo() != null ? loader.owner.interstitialAd.getResponseInfo().getMediationAdapterClassName() : ""),
                "AdmobInterstitial",
                loader.owner.adKey);
    }
}
