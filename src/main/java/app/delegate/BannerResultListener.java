/*
 * Receives an i_2.b result and forwards it, with the au and cr captured at construction, to static
 * au.f.
 */
package app.delegate;

import com.my.target.au;
import com.my.target.cn;
import com.my.target.cp;
import com.my.target.cr;

public final class BannerResultListener implements com.my.target.i_2.b {

    public final cr slot;
    public final au engine;

    public BannerResultListener(au engine, cr slot) {
        this.engine = engine;
        this.slot = slot;
    }

    @Override
    public void onResult(cn result, String data) {
        // The result is cast to cp, so any other cn subtype throws ClassCastException here.
        au.f(engine, slot, (cp) result, data);
    }
}
