// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the native-ad loader. Plain and
// offline: a request answers on the main looper with a plain NativeAd, then its impression (or,
// when a test sets AdRequest.noFill, with AdListener.onAdFailedToLoad and the "no fill" code).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    AdLoader(NativeAd.OnNativeAdLoadedListener loadedListener, AdListener adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.noFill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
                }
                return;
            }
            if (loadedListener != null) {
                loadedListener.onNativeAdLoaded(new NativeAd());
            }
            // The impression follows the load at once here, while the SDK reports it only once the
            // ad is shown.
            if (adListener != null) {
                adListener.onAdImpression();
            }
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(loadedListener, adListener);
        }
    }
}
