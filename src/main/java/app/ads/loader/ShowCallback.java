/*
 * Wraps the caller's show callback. On a failed show it releases InterstitialLoader's ad, and in
 * both cases it clears lastLoadedTime before passing the result on.
 */
package app.ads.loader;

import android.app.Activity;

import ad.base.FullScreenAd;

public final class ShowCallback implements FullScreenAd.ResultCallback {
    public final Activity activity;
    public final FullScreenAd.ResultCallback callback;

    public ShowCallback(Activity activity, FullScreenAd.ResultCallback resultCallback) {
        this.activity = activity;
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(boolean shown) {
        if (shown) {
            InterstitialLoader.location.ordinal();
        } else {
            InterstitialLoader.INSTANCE.releaseAd(this.activity);
        }
        // With the value at 0, loadAd treats any ad that is still ready as expired and releases
        // it.
        InterstitialLoader.lastLoadedTime = 0L;
        FullScreenAd.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(shown);
        }
    }
}
