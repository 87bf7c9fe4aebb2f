// Stand-in for the Smaato SDK (net.smaato.ad.api): the native ad callbacks.
package net.smaato.ad.api.listener;

import net.smaato.ad.api.nativead.SomaNativeResponse;

public interface NativeAdListener {
    void onNativeAdLoaded(SomaNativeResponse response);

    void onNativeAdFailed(String error);

    void onAdClicked();

    void onAdShown();
}
