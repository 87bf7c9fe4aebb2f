/*
 * Receives the outcome of an AdMob interstitial load and passes it to the owning adapter. On
 * success it stores the ad in the adapter, tells the adapter's listener that the ad is ready and
 * attaches a paid-event listener. On failure it reports an AdError. Both paths log an analytics
 * event.
 */
package ads.admob.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.mediation.core.analytics.AnalyticsLogger;
import ad.request.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdmobInterstitialAdapter owner;
    public final Activity activity;

    public AdLoadCallback(AdmobInterstitialAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Failure is reported only when a listener is set, but the analytics event below is logged
        // either way.
        if (owner.eventListener != null) {
            // A failed load is reported through onAdFailed with a message holding the error code
            // and description.
            owner.eventListener.onAdFailed(activity, new AdError("AdmobInterstitial:onAdFailedToLoad errorCode:" + loadAdError.getCode() + " -> " + loadAdError.getMessage()));
        }

        // analytics
        AnalyticsLogger.getInstance().log(activity, "AdmobInterstitial:onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // The ad is stored before onAdViewReady fires, so the adapter already holds it when the
        // listener hears it is ready.
        owner.interstitialAd = interstitialAd;
        if (owner.eventListener != null) {
            owner.eventListener.onAdViewReady(activity, null);
            if (owner.interstitialAd != null) {
                // Paid events are hooked up only when a listener exists. The new listener reads
                // the activity and adapter fields back through this callback.
                owner.interstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(this));
            }
        }

        // analytics
        AnalyticsLogger.getInstance().log(activity, "AdmobInterstitial:onAdLoaded");
    }
}
