package ads.bridge.nativead;

import com.my.target.cn;
import com.my.target.cs;
import com.my.target.nativeads.NativeAd;
import com.my.target.s;

/**
 * This class used as {@link cs} listener for {@link s}
 * And just a wrapper for {@link NativeAd} method
 */
public final class NativeAdResultListener implements s.b {

    public final NativeAd ad;

    public NativeAdResultListener(NativeAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(cn result, String data) {
        // The cast assumes only a cs arrives here; any other cn subtype throws ClassCastException.
        NativeAd.a(ad, (cs) result, data);
    }
}
