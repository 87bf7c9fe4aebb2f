package ads.bridge.instream;

import com.my.target.cn;
import com.my.target.cp;
import com.my.target.i_2;
import com.my.target.instreamads.InstreamAudioAd;

/**
 * This class used as {@link cp} listener for {@link i_2}
 * And just a wrapper for {@link InstreamAudioAd} method
 */
public final class InstreamAudioAdResultListener implements i_2.b {

    public final InstreamAudioAd ad;

    public InstreamAudioAdResultListener(InstreamAudioAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(cn result, String data) {
        // The cast assumes only a cp arrives here; any other cn subtype throws ClassCastException.
        InstreamAudioAd.a(ad, (cp) result, data);
    }
}
