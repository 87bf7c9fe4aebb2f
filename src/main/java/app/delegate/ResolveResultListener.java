/*
 * An iq.a resolve callback that calls static hx.d with the captured hx, by item and Context, plus
 * the resolved string.
 */
package app.delegate;

import android.content.Context;

import com.my.target.by;
import com.my.target.hx;
import com.my.target.iq;

public final class ResolveResultListener implements iq.a {

    public final Context context;
    public final hx holder;
    /**
     * The field is final, so each listener instance serves exactly one by item.
     */
    public final by item;

    public ResolveResultListener(hx holder, by item, Context context) {
        this.holder = holder;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onResolve(String result) {
        hx.d(holder, item, context, result);
    }
}
