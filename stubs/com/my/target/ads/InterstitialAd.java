// Stand-in for the myTarget SDK (com.my.target): a plain interstitial holder with no network. The
// app never calls load or show on it (see VkInterstitialAdapter), so it only keeps its listener.
package com.my.target.ads;

import android.content.Context;

public final class InterstitialAd {
    private final int slotId;
    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK's destroy also frees the ad; this stub only drops the listener.
     */
    public void destroy() {
        listener = null;
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }
}
