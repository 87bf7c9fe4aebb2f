// Stand-in for the Smaato SDK (net.smaato.ad.api). Plain and offline: a request reaches no ad
// server, so it ends in onNativeAdFailed ("no fill") on the main looper.
package net.smaato.ad.api.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.smaato.ad.api.listener.NativeAdListener;

public final class SomaNative {
    private final String spaceId;
    private NativeAdListener listener;

    public SomaNative(Context context, String spaceId, NativeAdListener listener) {
        this.spaceId = spaceId;
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdFailed("no fill");
                }
            }
        });
    }

    /** No ad was delivered, so there is no click to report. */
    public void reportClick() {
    }

    /** No ad was delivered, so there is no impression to report. */
    public void reportImpression() {
    }

    public void destroy() {
        listener = null;
    }
}
