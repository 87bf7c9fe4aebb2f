// Stand-in for the Smaato SDK (net.smaato.ad.api): the native ad. Plain and offline: a request
// answers on the main looper with a plain SomaNativeResponse (no texts, no icon), or, when a test
// sets the AdMob stand-in's AdRequest.noFill, with onNativeAdFailed "no fill". The impression and
// click that the app reports come back to the listener as onAdShown and onAdClicked.
package net.smaato.ad.api.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import net.smaato.ad.api.listener.NativeAdListener;

public final class SomaNative {
    private final String spaceId;
    private NativeAdListener listener;

    public SomaNative(Context context, String spaceId, NativeAdListener listener) {
        this.spaceId = spaceId;
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdRequest.noFill) {
                listener.onNativeAdFailed("no fill");
            } else {
                listener.onNativeAdLoaded(new SomaNativeResponse());
            }
        });
    }

    public void reportClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void reportImpression() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    public void destroy() {
        listener = null;
    }
}
