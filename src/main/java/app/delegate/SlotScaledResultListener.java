/*
 * Works like SlotResultListener but forwards to static at.g instead, and passes a float scale
 * fixed at construction between the cr and the result.
 */
package app.delegate;

import com.my.target.at;
import com.my.target.cn;
import com.my.target.co;
import com.my.target.cr;

public final class SlotScaledResultListener implements com.my.target.f.b {

    public final float scale;
    public final cr slot;
    public final at engine;

    public SlotScaledResultListener(at engine, cr slot, float scale) {
        this.engine = engine;
        this.slot = slot;
        this.scale = scale;
    }

    @Override
    public void onResult(cn result, String data) {
        // The result is cast to co, so any other cn subtype throws ClassCastException.
        at.g(engine, slot, scale, (co) result, data);
    }
}
