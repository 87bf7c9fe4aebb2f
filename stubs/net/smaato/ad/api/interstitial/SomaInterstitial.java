// Stand-in for the Smaato SDK (net.smaato.ad.api): the interstitial. Plain and offline: a request
// answers on the main looper with onInterstitialLoaded (or, when a test sets the AdMob stand-in's
// AdRequest.noFill, with onInterstitialFailed "no fill"); opening the page draws nothing and
// reports, on the main looper, shown, then dismissed.
package net.smaato.ad.api.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import net.smaato.ad.api.listener.InterstitialAdListener;

public final class SomaInterstitial {
    private final String spaceId;
    private InterstitialAdListener listener;

    public SomaInterstitial(Context context, String spaceId, InterstitialAdListener listener) {
        this.spaceId = spaceId;
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdRequest.noFill) {
                listener.onInterstitialFailed("no fill");
            } else {
                listener.onInterstitialLoaded();
            }
        });
    }

    public void openInterstitialPage() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialShown();
            }
            if (listener != null) {
                listener.onInterstitialDismissed();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
