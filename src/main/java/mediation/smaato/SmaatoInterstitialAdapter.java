/*
 * Loads and shows a Smaato interstitial for the mediation layer. load validates its arguments and
 * reads publisher_id and space_id from the request extras. It then asks SmaatoSdkInitializer to
 * start the SDK and, on success, creates a SomaInterstitial bound to a SmaatoInterstitialListener
 * and requests an ad. That listener sets adReady when the ad arrives, which isReady and show
 * depend on, and it passes the other ad events on to the caller's listener.
 */
package mediation.smaato;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import net.smaato.ad.api.interstitial.SomaInterstitial;

import ad.request.AdRequestEntry;
import ad.request.RequestConfig;
import ad.request.AdError;
import ad.base.AdBase;
import ad.base.FullScreenAd;
import ads.mediation.core.analytics.AnalyticsLogger;

/**
 * Full-screen adapter: load requests the Smaato interstitial, and show displays it once it is
 * loaded.
 */
public class SmaatoInterstitialAdapter extends FullScreenAd {
    public SomaInterstitial interstitial;

    public RequestConfig adData;

    /**
     * The empty defaults make the isEmpty check in load fail when the extras lack the keys; if
     * extras is null, ids kept from an earlier load on this instance are used instead.
     */
    public String placementId = "", publisherId = "", spaceId = "";
    /**
     * Set true only by SmaatoInterstitialListener.onInterstitialLoaded, and reset to false before
     * each new request.
     */
    public boolean adReady = false;

    @Override
    public void destroy(Activity activity) {
        try {
            if (interstitial != null) {
                interstitial.destroy();
                // Cleared so that isReady returns false and show opens nothing after destroy.
                interstitial = null;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public String getAdId() {
        return "SmaatoInterstitial@" + lastFive(placementId);
    }

    @Override
    public void load(final Activity activity, final AdRequestEntry adRequestEntry, final AdBase.AdEventListener listener) {
        AnalyticsLogger.getInstance().log(activity, "SmaatoInterstitial:load");
        // A null listener cannot be told of a failure, so that is the one case that throws; other
        // bad arguments are reported through onAdFailed.
        if (activity == null || adRequestEntry.info == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("SmaatoInterstitial:Please check MediationListener is right.");
            } else {
                listener.onAdFailed(activity, new AdError("SmaatoInterstitial:Please check params is right."));
            }
            return;
        }
        adData = adRequestEntry.info;

        final Bundle extras;
        if (adData != null && (extras = adData.extras) != null) {
            publisherId = extras.getString("publisher_id", "");
            spaceId = adData.extras.getString("space_id", "");
        }

        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(spaceId)) {
            listener.onAdFailed(activity, new AdError("SmaatoInterstitial:please check publisher_id and space_id"));
            return;
        }

        // The space id also serves as the placement id used by getAdId.
        placementId = spaceId;

        SmaatoSdkInitializer.initSdk(activity, publisherId, new InitResultCallback() {
            @Override
            public void onInitResult(boolean success) {
                if (success) {
                    try {
                        interstitial = new SomaInterstitial(activity.getApplicationContext(), spaceId, new SmaatoInterstitialListener(SmaatoInterstitialAdapter.this, activity, listener));
                        // Reset before requesting, so that a previous load's readiness does not
                        // make the new, still unloaded ad look ready.
                        adReady = false;
                        interstitial.requestAd();
                    } catch (Throwable e) {
                        AnalyticsLogger.getInstance().logException(activity, e);
                        if (listener != null) {
                            listener.onAdFailed(activity, new AdError("SmaatoInterstitial:load exception, please check log"));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onAdFailed(activity, new AdError("SmaatoInterstitial:Smaato has not been inited or is initing"));
                    }
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        try {
            if (interstitial != null && adReady) {
                return true;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    @Override
    public void show(final Activity activity, final ResultCallback callback) {
        boolean result = false;
        try {
            // result stays false when the ad is not ready or opening throws, so the callback
            // learns whether the page was actually opened.
            if (isReady()) {
                interstitial.openInterstitialPage();
                result = true;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        if (callback != null) {
            callback.onResult(result);
        }
    }
}
