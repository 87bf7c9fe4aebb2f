/*
 * Display listener given to each interstitial RequestList. It does its own bookkeeping first and
 * then passes every callback on to InterstitialLoader.interstitialListener, if that is set. A
 * failure or a dismissal first releases the loader's current ad. A load records lastLoadedTime,
 * which loadAd later uses to judge expiry.
 */
package app.ads.loader;

import android.app.Activity;
import android.content.Context;

import ad.request.AdError;
import ad.request.listener.AdDisplayListener;
import ad.request.listener.AdLifecycleListener;

public final class InterstitialListener implements AdDisplayListener {
    @Override
    public void onAdClicked(Context context) {
        // Clicks are only passed on; no loader state changes.
        AdLifecycleListener adLifecycleListener = InterstitialLoader.interstitialListener;
        if (adLifecycleListener != null) {
            adLifecycleListener.onAdClicked(context);
        }
    }

    @Override
    public void onAdFailed(Context context, AdError error) {
        // The ad is destroyed before the outer listener hears of the failure.
        if (context instanceof Activity) {
            InterstitialLoader.INSTANCE.releaseAd((Activity) context);
        }
        AdLifecycleListener adLifecycleListener = InterstitialLoader.interstitialListener;
        if (adLifecycleListener != null) {
            adLifecycleListener.onAdFailed(context, error);
        }
    }

    @Override
    public void onAdLoad(Context context) {
        // The time is recorded before the outer listener is called. loadAd compares the current
        // time minus this value with getAdExpiredTime.
        InterstitialLoader.lastLoadedTime = System.currentTimeMillis();
        AdDisplayListener adDisplayListener = InterstitialLoader.interstitialListener;
        if (adDisplayListener != null) {
            adDisplayListener.onAdLoad(context);
        }
    }

    @Override
    public void onAdDismiss(Context context) {
        // Dismissing releases the ad. loadAd also clears isShowing on its next call.
        if (context instanceof Activity) {
            InterstitialLoader.INSTANCE.releaseAd((Activity) context);
        }
        AdDisplayListener adDisplayListener = InterstitialLoader.interstitialListener;
        if (adDisplayListener != null) {
            adDisplayListener.onAdDismiss(context);
        }
    }
}
