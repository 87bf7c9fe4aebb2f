package ads.bridge.instream;

import com.my.target.cn;
import com.my.target.co;
import com.my.target.f;
import com.my.target.instreamads.InstreamAd;

/**
 * This class used as {@link co} listener for {@link f}
 * And just a wrapper for {@link InstreamAd} method
 */
public final class InstreamAdResultListener implements f.b {

    public final InstreamAd ad;

    public InstreamAdResultListener(InstreamAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(cn result, String data) {
        // The cast assumes only a co arrives here; any other cn subtype throws ClassCastException.
        InstreamAd.a(ad, (co) result, data);
    }
}
