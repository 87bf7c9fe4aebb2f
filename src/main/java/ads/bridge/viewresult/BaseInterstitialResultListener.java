package ads.bridge.viewresult;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.cn;
import com.my.target.cq;
import com.my.target.o_2;

/**
 * This class used as {@link cq} listener for {@link o_2}
 * And just a wrapper for {@link BaseInterstitialAd} method
 */
public final class BaseInterstitialResultListener implements o_2.b {

    public final BaseInterstitialAd ad;

    public BaseInterstitialResultListener(BaseInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(cn result, String data) {
        // The cast assumes only a cq arrives here; any other cn subtype throws ClassCastException
        // before handleResult runs.
        ad.handleResult((cq) result, data);
    }
}
