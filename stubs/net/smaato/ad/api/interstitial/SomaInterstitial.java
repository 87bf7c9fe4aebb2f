// Stand-in for the Smaato SDK (net.smaato.ad.api). Plain and offline: a request reaches no ad
// server, so it ends in onInterstitialFailed ("no fill") on the main looper and nothing is shown.
package net.smaato.ad.api.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.smaato.ad.api.listener.InterstitialAdListener;

public final class SomaInterstitial {
    private final String spaceId;
    private InterstitialAdListener listener;

    public SomaInterstitial(Context context, String spaceId, InterstitialAdListener listener) {
        this.spaceId = spaceId;
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialFailed("no fill");
                }
            }
        });
    }

    /** Nothing was loaded, so there is no page to open. */
    public void openInterstitialPage() {
    }

    public void destroy() {
        listener = null;
    }
}
