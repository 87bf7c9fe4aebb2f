/*
 * Runnable that later invokes static in.e with the captured in instance, the cy config and a
 * Context.
 */
package app.delegate;

import android.content.Context;

import com.my.target.cy;
import com.my.target.in;

public final class ConfigContextRunnable implements Runnable {

    public final Context context;
    public final cy config;
    public final in loader;

    public ConfigContextRunnable(in loader, cy config, Context context) {
        this.loader = loader;
        this.config = config;
        this.context = context;
    }

    @Override
    public void run() {
        // The arguments reach in.e in the same order in which the constructor received them.
        in.e(loader, config, context);
    }
}
