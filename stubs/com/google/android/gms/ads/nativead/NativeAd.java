// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a delivered native ad, as AdLoader's
// stand-in delivers it: a plain ad with empty texts; its impression's paid event, of zero, is
// reported on the main looper to the listener that is set, unless the ad is destroyed first.
package com.google.android.gms.ads.nativead;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private OnPaidEventListener paidListener;

    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("");
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
        // This fires on setting the listener; the SDK fires only on earned revenue.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(0L, ""));
            }
        });
    }

    public void destroy() {
        paidListener = null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
