/*
 * Wraps a Google Mobile Ads interstitial for the mediation layer. load checks its inputs,
 * remembers the listener, unit id and position key, then starts an SDK load whose result goes to
 * AdLoadCallback, which is given this adapter. isReady turns true only once interstitialAd is set,
 * and load itself never sets it. show attaches full-screen callbacks that forward click, show and
 * dismiss to the saved listener, then reports through the callback whether show was called.
 * destroy drops both the ad and the listener, so callbacks arriving later reach nobody.
 */
package ads.admob.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ad.base.AdBase;
import ad.base.FullScreenAd;
import ad.request.AdRequestEntry;
import ad.request.AdError;
import ads.mediation.core.analytics.AnalyticsLogger;

/**
 * AdMob interstitial adapter: load requests the ad (AdLoadCallback hears the result), show
 * shows it once loaded, destroy releases it.
 */
public class AdmobInterstitialAdapter extends FullScreenAd {
    public AdBase.AdEventListener eventListener;
    public InterstitialAd interstitialAd;
    public String adUnitId = "";
    public String adKey = "";

    @Override
    public String getAdId() {
        // The id joins the adapter tag with lastFive(adUnitId); before load has set the unit id,
        // lastFive is applied to an empty string.
        return "AdmobInterstitial@" + lastFive(adUnitId);
    }

    @Override
    public void load(Activity activity, AdRequestEntry adRequestEntry, AdBase.AdEventListener listener) {
        AnalyticsLogger.getInstance().log(activity, "AdmobInterstitial:load");
        // A null listener cannot be told of a failure, so it is thrown to the caller as an error.
        // A null activity or missing info is reported through the listener instead. adRequestEntry
        // itself must not be null, since its field is read in this check.
        if (activity == null || adRequestEntry.info == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("AdmobInterstitial:Please check MediationListener is right.");
            }
            listener.onAdFailed(activity, new AdError("AdmobInterstitial:Please check params is right."));
            return;
        }
        eventListener = listener;
        adUnitId = adRequestEntry.info.text;
        adKey = adRequestEntry.info.extras.getString("ad_position_key", "");
        try {
            // The SDK gets the application context, not the activity. Anything the SDK call throws
            // is logged and turned into onAdFailed rather than reaching the caller.
            InterstitialAd.load(activity.getApplicationContext(), adUnitId, new AdRequest.Builder().build(), new AdLoadCallback(this, activity));
        } catch (Throwable e) {
            AnalyticsLogger.getInstance().logException(activity, e);
            listener.onAdFailed(activity, new AdError("AdmobInterstitial:load exception, please check log"));
        }
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null;
    }

    @Override
    public void show(final Activity activity, ResultCallback callback) {
        // shown stays false when the ad is not ready or when setting up or showing throws, so the
        // callback always gets exactly one answer.
        boolean shown = false;
        try {
            if (isReady()) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        if (eventListener != null) {
                            eventListener.onAdOpened(activity);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (eventListener != null) {
                            eventListener.onAdShown(activity);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (eventListener != null) {
                            eventListener.onAdClosed(activity);
                        }
                    }
                });
                // The callback is attached before show is called, so the show and dismiss events
                // of this display reach the listener.
                interstitialAd.show(activity);
                shown = true;
            }
        } catch (Throwable e) {
            AnalyticsLogger.getInstance().logException(activity, e);
        }
        // true only means show was called without throwing; the ad actually appearing is reported
        // later through onAdShown.
        if (callback != null) {
            callback.onResult(shown);
        }
    }

    @Override
    public void destroy(Activity activity) {
        // Clearing the full-screen callback detaches this adapter from the SDK ad. Nulling
        // eventListener also silences any callback object the SDK may still hold.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
        eventListener = null;
    }
}
