/*
 * Forwards an i_2.b result to static au.g, together with the captured au and cr and a float scale
 * fixed at construction.
 */
package app.delegate;

import com.my.target.au;
import com.my.target.cn;
import com.my.target.cp;
import com.my.target.cr;

public final class BannerScaledResultListener implements com.my.target.i_2.b {

    public final float scale;
    public final cr slot;
    public final au engine;

    public BannerScaledResultListener(au engine, cr slot, float scale) {
        this.engine = engine;
        this.slot = slot;
        this.scale = scale;
    }

    @Override
    public void onResult(cn result, String data) {
        // The result is cast to cp, so any other cn subtype throws ClassCastException.
        au.g(engine, slot, scale, (cp) result, data);
    }
}
