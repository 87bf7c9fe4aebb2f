package lib.ads.sdk.ad.request;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ad.base.AdBase;
import ad.request.AdRequestEntry;
import ad.request.AdError;
import ad.request.listener.AdViewListener;
import ads.mediation.core.analytics.AnalyticsLogger;
import lib.request.list.RequestList;

/**
 * One banner request: runs its waterfall, one network after another, until one delivers a view.
 * A network whose adapter class is missing or that fails passes on to the next; past the last one
 * the view listener hears onAdFailed. The banner on show is kept as secondaryAd until the next one
 * replaces it.
 */
public class BannerRequest {
    /**
     * The ad loading now; callbacks from any other ad no longer move the waterfall.
     */
    public AdBase primaryAd;
    public AdBase secondaryAd;
    public AdViewListener viewListener;
    public boolean isFinished;
    public String requestTag;
    /**
     * Index of the next entry; each getNextRequest advances it, so no entry is tried twice.
     */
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
            if (viewListener != null) {
                viewListener.onAdFailed(activity, new AdError("BannerAD:no network filled the request."));
            }
            return;
        }
        final AdBase ad;
        try {
            // Resolved by class name through a no-argument constructor; any Throwable, including a
            // class that is not an AdBase, skips to the next entry.
            ad = (AdBase) Class.forName(entry.adapterName).newInstance();
        } catch (Throwable t) {
            AnalyticsLogger.getInstance().log(activity, "BannerAD:no adapter " + entry.adapterName);
            // Each skip takes one entry, so the recursion ends at the list's end.
            loadRequest(activity, getNextRequest());
            return;
        }
        // Set before load so the callbacks can tell whether they still belong to the current
        // attempt.
        primaryAd = ad;
        ad.reportRequest(activity);
        ad.load(activity, entry, new AdBase.AdEventListener() {
            @Override
            public void onAdFailed(Activity failedActivity, AdError error) {
                ad.reportFailed(activity, String.valueOf(error));
                ad.destroy(activity);
                // A released request (no listener left) stops here.
                if (primaryAd == ad && viewListener != null) {
                    // Cleared before moving on, so a second failure callback from this ad cannot
                    // advance the waterfall again.
                    primaryAd = null;
                    loadRequest(activity, getNextRequest());
                }
            }

            @Override
            public void onAdViewReady(Context context, View view) {
                ad.reportLoaded(activity);
                isFinished = true;
                // The held activity is passed on: some networks report with the app context.
                if (viewListener != null) {
                    viewListener.show(activity, view);
                }
                // The old banner is destroyed only after the new view is shown, and not when the
                // same ad reports ready twice.
                if (secondaryAd != null && secondaryAd != ad) {
                    secondaryAd.destroy(activity);
                }
                secondaryAd = ad;
            }

            @Override
            public void onAdOpened(Context context) {
                ad.reportClick(activity);
                if (viewListener != null) {
                    viewListener.onAdClicked(activity);
                }
            }

            @Override
            public void onAdShown(Context context) {
                ad.reportImpression(activity);
            }

            @Override
            public void onAdClosed(Context context) {
            }
        });
    }
}
