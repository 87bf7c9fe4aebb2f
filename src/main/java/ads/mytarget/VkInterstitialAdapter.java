/*
 * Wraps a myTarget interstitial as a FullScreenAd. load checks its inputs, applies the stored
 * privacy consent, creates the ad from a numeric slot id and forwards the SDK's callbacks to the
 * mediation listener. Readiness for isReady and show depends on two things together: the
 * interstitialAd field and the loaded flag, which only onLoad sets. destroy detaches the listener
 * and releases the ad. show, isReady and destroy lock on the instance, but load does not.
 */
package ads.mytarget;

import android.app.Activity;

import com.my.target.ads.InterstitialAd;

import ads.admob.util.config.ConfigUtils;
import ads.mediation.core.analytics.AnalyticsLogger;
import ad.base.AdBase;
import ad.base.FullScreenAd;
import ad.request.AdRequestEntry;
import ad.request.RequestConfig;
import ad.request.AdError;

import app.util.Stubs;

public class VkInterstitialAdapter extends FullScreenAd {
    /**
     * Replaced by config.info on every load that passes the input checks; its text field supplies
     * the slot id.
     */
    public RequestConfig adData;
    public String slotId;

    public InterstitialAd interstitialAd;
    /**
     * True only after onLoad for the current request; load clears it before building a new ad.
     */
    public boolean loaded = false;

    @Override
    public void show(Activity activity, FullScreenAd.ResultCallback listener) {
        // The callback runs while the lock is held and receives false when there is no ad object
        // or it has not loaded yet.
        synchronized (this) {
            boolean isReady = false;
            try {
                if (interstitialAd != null && loaded) {
                    Stubs.noOp();
                    isReady = true;
                }
            } catch (Throwable e) {
                // If the check throws, the throwable is printed and the callback still receives
                // the current isReady value, which is false unless the check already passed.
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onResult(isReady);
            }
        }
    }

    @Override
    public boolean isReady() {
        synchronized (this) {
            if (interstitialAd == null || !loaded) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void load(Activity activity, AdRequestEntry config, AdBase.AdEventListener listener) {
        AnalyticsLogger.getInstance().log(activity, "VKInterstitial:load");
        // config itself must be non-null, because config.info is read before any check. A null
        // listener throws because there is nothing to report the failure to; a null activity or
        // info is reported through onAdFailed instead.
        if (activity == null || config.info == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("VKInterstitial:Please check MediationListener is right.");
            }

            listener.onAdFailed(activity, new AdError("VKInterstitial:Please check params is right."));
            return;
        }

        // Muted devices fail at once, before consent is applied or any ad object is created.
        if (ConfigUtils.isMuted(activity)) {
            listener.onAdFailed(activity, new AdError("VKInterstitial:not support mute!"));
            return;
        }

        // Runs before the ad object is created, so consent is settled first.
        PrivacyConsent.applyUserConsent(activity);

        adData = config.info;
        // A new request is not ready until its own onLoad, whatever an earlier one loaded.
        loaded = false;
        try {
            slotId = adData.text;
            // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
            // "abc"; the catch below turns that into a load failure. Text "12345" becomes slot
            // 12345.
            interstitialAd = new InterstitialAd(Integer.parseInt(slotId), activity.getApplicationContext());
            interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
                @Override
                public void onLoad(InterstitialAd ad) {
                    if (listener != null) {
                        // The listener was checked non-null on entry, so in practice this always
                        // marks the ad ready. A full-screen ad has no view to hand over, so null
                        // is passed.
                        VkInterstitialAdapter.this.loaded = true;
                        listener.onAdViewReady(activity, null);
                    }
                    AnalyticsLogger.getInstance().log(activity, "VKInterstitial:onLoad");
                }

                @Override
                public void onNoAd(String reason, InterstitialAd ad) {
                    if (listener != null) {
                        listener.onAdFailed(activity, new AdError("VKInterstitial:onAdFailedToLoad errorCode:" + reason));
                    }
                    AnalyticsLogger.getInstance().log(activity, "VKInterstitial:onNoAd");
                }

                @Override
                public void onClick(InterstitialAd ad) {
                    if (listener != null) {
                        // A click on the interstitial is reported as onAdOpened.
                        listener.onAdOpened(activity);
                    }
                    AnalyticsLogger.getInstance().log(activity, "VKInterstitial:onClick");
                }

                @Override
                public void onDismiss(InterstitialAd ad) {
                    if (listener != null) {
                        listener.onAdClosed(activity);
                    }
                    AnalyticsLogger.getInstance().log(activity, "VKInterstitial:onDismiss");
                }

                @Override
                public void onDisplay(InterstitialAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKInterstitial:onDisplay");
                    if (listener != null) {
                        listener.onAdShown(activity);
                    }
                }

                @Override
                public void onVideoCompleted(InterstitialAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKInterstitial:onVideoCompleted");
                }
            });

            Stubs.noOp();
        } catch (Throwable ex) {
            // Safe to call here because a null listener already threw before the try block.
            listener.onAdFailed(activity, new AdError("VKInterstitial:load exception, please check log"));
            AnalyticsLogger.getInstance().logException(activity, ex);
        }
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (interstitialAd != null) {
                // The listener is cleared before the SDK object is destroyed. Nulling the field
                // makes isReady and show return false even though loaded is not reset.
                interstitialAd.setListener(null);
                interstitialAd.destroy();
                interstitialAd = null;
            }
            AnalyticsLogger.getInstance().log(activity, "VKInterstitial:destroy");
        } catch (Throwable ex) {
            AnalyticsLogger.getInstance().logException(activity, ex);
        }
    }

    @Override
    public String getAdId() {
        // slotId stays null until a load reaches the slot assignment.
        return "VKInterstitial@" + lastFive(slotId);
    }
}
