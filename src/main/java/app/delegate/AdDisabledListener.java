/*
 * Adapts the ag.b disabled callback: the Context it receives is passed, together with the captured
 * eo instance, to static eo.g.
 */
package app.delegate;

import android.content.Context;

import com.my.target.ag;
import com.my.target.eo;

public final class AdDisabledListener implements ag.b {

    public final eo holder;

    public AdDisabledListener(eo holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDisabled(Context context) {
        eo.g(holder, context);
    }
}
