/*
 * An f.b result callback that casts the result to co and forwards it, with the data string and the
 * captured at and cr, to static at.f.
 */
package app.delegate;

import com.my.target.at;
import com.my.target.cn;
import com.my.target.co;
import com.my.target.cr;

public final class SlotResultListener implements com.my.target.f.b {

    public final cr slot;
    public final at engine;

    public SlotResultListener(at engine, cr slot) {
        this.engine = engine;
        this.slot = slot;
    }

    @Override
    public void onResult(cn result, String data) {
        at.f(engine, slot, (co) result, data);
    }
}
