package ads.bridge.nativead;

import com.my.target.cn;
import com.my.target.cs;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.s;

/**
 * This class used as {@link cs} listener for {@link s}
 * And just a wrapper for {@link NativeBannerAd} method
 */
public final class NativeBannerAdResultListener implements s.b {

    public final NativeBannerAd ad;

    public NativeBannerAdResultListener(NativeBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(cn result, String data) {
        // The cast assumes only a cs arrives here; any other cn subtype throws ClassCastException.
        NativeBannerAd.a(ad, (cs) result, data);
    }
}
