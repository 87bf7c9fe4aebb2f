/*
 * Turns Smaato interstitial events into calls on the mediation listener, and marks the owning
 * adapter ready when an ad loads. A load failure is reported through onAdFailed, a click as
 * onAdOpened and a dismissal as onAdClosed; the shown event is only logged.
 */
package mediation.smaato;

import android.app.Activity;

import net.smaato.ad.api.listener.InterstitialAdListener;

import ad.request.AdError;
import ad.base.AdBase;
import ads.mediation.core.analytics.AnalyticsLogger;

public class SmaatoInterstitialListener implements InterstitialAdListener {
    public final Activity activity;
    public final AdBase.AdEventListener listener;
    public final SmaatoInterstitialAdapter adapter;

    public SmaatoInterstitialListener(SmaatoInterstitialAdapter adapter, Activity activity, AdBase.AdEventListener listener) {
        this.adapter = adapter;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onInterstitialLoaded() {
        AnalyticsLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialLoaded");
        // Set before onAdViewReady, so a caller that shows the ad from inside that callback finds
        // isReady true.
        adapter.adReady = true;
        if (listener != null) {
            // No view is passed here; an interstitial is shown later through show.
            listener.onAdViewReady(activity, null);
        }
    }

    @Override
    public void onInterstitialFailed(String error) {
        AnalyticsLogger.getInstance().log(activity, "SmaatoInterstitial:onFailedToLoadAd:" + error);
        // adReady is left unchanged on failure; load already reset it to false before the request.
        if (listener != null) {
            listener.onAdFailed(activity, new AdError("SmaatoInterstitial:onFailedToLoadAd:" + error));
        }
    }

    @Override
    public void onInterstitialShown() {
        // No listener call is made here, so callers get no shown notification for interstitials.
        AnalyticsLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialShown");
    }

    @Override
    public void onInterstitialClicked() {
        AnalyticsLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialClicked");
        if (listener != null) {
            listener.onAdOpened(activity);
        }
    }

    @Override
    public void onInterstitialDismissed() {
        AnalyticsLogger.getInstance().log(activity, "SmaatoInterstitial:onInterstitialDismissed");
        if (listener != null) {
            listener.onAdClosed(activity);
        }
    }
}
