package ads.admob.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.admob.base.analytics.AnalyticsLogger;
import ad.request.RequestName;
import j.f.b.e.a.l_2;
import j.f.b.e.a.z.a;
import j.f.b.e.a.z.b;

/**
 * Receives load results for the owner's interstitial and reports them through the owner's event
 * listener and analytics.
 */
public class AdLoadCallback extends b {
    public final InterstitialController owner;
    public final Activity activity;

    public AdLoadCallback(InterstitialController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull l_2 loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (owner.eventListener != null) {
            // A failed load is reported through onAdLoaded with a message holding the error code
            // and description.
            owner.eventListener.onAdLoaded(activity, new RequestName("AdmobInterstitial:onAdFailedToLoad errorCode:" + loadAdError.a + " -> " + loadAdError.b));
        }

        // analytics
        AnalyticsLogger.getInstance().log(activity, "AdmobInterstitial:onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded(@NonNull Object interstitialAd) {
        a ad = (a) interstitialAd;
        super.onAdLoaded(ad);
        // Store the ad before notifying, so the listener and paid-event reporting can read it.
        owner.interstitialAd = ad;
        if (owner.eventListener != null) {
            owner.eventListener.onAdViewReady(activity, null);
            // Paid-event reporting is attached only when an event listener exists.
            if (owner.interstitialAd != null) {
                owner.interstitialAd.e(new PaidEventListener(this));
            }
        }

        // analytics
        AnalyticsLogger.getInstance().log(activity, "AdmobInterstitial:onAdLoaded");
    }
}
