package ads.bridge.nativead;

import com.my.target.cn;
import com.my.target.ct;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.w;

/**
 * This class used as {@link ct} listener for {@link w}
 * And just a wrapper for {@link NativeAppwallAd} method
 */
public final class NativeAppwallAdResultListener implements w.b {

    public final NativeAppwallAd ad;

    public NativeAppwallAdResultListener(NativeAppwallAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(cn result, String data) {
        // The cast assumes only a ct arrives here; any other cn subtype throws ClassCastException.
        NativeAppwallAd.a(ad, (ct) result, data);
    }
}
