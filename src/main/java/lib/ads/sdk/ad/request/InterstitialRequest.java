package lib.ads.sdk.ad.request;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import ad.base.AdBase;
import ad.base.FullScreenAd;
import ad.request.AdRequestEntry;
import ad.request.AdError;
import ad.request.listener.AdDisplayListener;
import ads.mediation.core.analytics.AnalyticsLogger;
import lib.ads.sdk.device.VolumeConfig;
import lib.request.list.RequestList;

/**
 * One interstitial request: runs its waterfall, one network after another, until one loads. A
 * network whose adapter class is missing or that fails passes on to the next; past the last one
 * the display listener hears onAdFailed.
 */
public class InterstitialRequest {
    /**
     * Stays set after a successful load; it is cleared only when this ad fails.
     */
    public FullScreenAd fullScreenAd;
    public AdDisplayListener displayListener;
    public VolumeConfig volumeConfig;
    public boolean isFinished;
    /**
     * Index of the next entry; each getNextRequest advances it, so no entry is tried twice.
     */
    public String requestTag;
    public int requestIndex;
    public RequestList requestList;

    public AdRequestEntry getNextRequest() {
        // Null here means the waterfall is exhausted, and loadRequest then reports failure.
        if (requestList == null || requestIndex >= requestList.size()) {
            return null;
        }
        return requestList.get(requestIndex++);
    }

    public void loadRequest(final Activity activity, AdRequestEntry entry) {
        if (entry == null) {
            isFinished = true;
            if (displayListener != null) {
                displayListener.onAdFailed(activity, new AdError("InterstitialAD:no network filled the request."));
            }
            return;
        }
        final FullScreenAd ad;
        try {
            // Resolved by class name through a no-argument constructor; any Throwable, including a
            // class that is not a FullScreenAd, skips to the next entry.
            ad = (FullScreenAd) Class.forName(entry.adapterName).newInstance();
        } catch (Throwable t) {
            AnalyticsLogger.getInstance().log(activity, "InterstitialAD:no adapter " + entry.adapterName);
            // Each skip takes one entry, so the recursion ends at the list's end.
            loadRequest(activity, getNextRequest());
            return;
        }
        // Set before load so the callbacks can tell whether they still belong to the current
        // attempt.
        fullScreenAd = ad;
        ad.reportRequest(activity);
        ad.load(activity, entry, new AdBase.AdEventListener() {
            @Override
            public void onAdFailed(Activity failedActivity, AdError error) {
                ad.reportFailed(activity, String.valueOf(error));
                ad.destroy(activity);
                // A released request (no listener left) stops here.
                if (fullScreenAd == ad && displayListener != null) {
                    // Cleared before moving on, so a second failure callback from this ad cannot
                    // advance the waterfall again.
                    fullScreenAd = null;
                    loadRequest(activity, getNextRequest());
                }
            }

            @Override
            public void onAdViewReady(Context context, View view) {
                ad.reportLoaded(activity);
                isFinished = true;
                if (displayListener != null) {
                    displayListener.onAdLoad(activity);
                }
            }

            @Override
            public void onAdOpened(Context context) {
                ad.reportClick(activity);
                if (displayListener != null) {
                    displayListener.onAdClicked(activity);
                }
            }

            @Override
            public void onAdShown(Context context) {
                ad.reportImpression(activity);
            }

            @Override
            public void onAdClosed(Context context) {
                // The volume is restored before the listener hears of the dismissal.
                restoreVolume(activity);
                if (displayListener != null) {
                    displayListener.onAdDismiss(activity);
                }
            }
        });
    }

    private void restoreVolume(Context context) {
        // A negative currentVolume means nothing was saved, so nothing is restored.
        if (volumeConfig == null || volumeConfig.currentVolume < 0) {
            return;
        }
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Flag 0 changes the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeConfig.currentVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset even when restoring failed, so a second close does not restore again.
        volumeConfig.currentVolume = -1;
    }
}
