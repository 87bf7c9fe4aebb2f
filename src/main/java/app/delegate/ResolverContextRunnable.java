/*
 * Runnable that, when run, calls static iq.c with the iq instance and Context captured at
 * construction.
 */
package app.delegate;

import android.content.Context;

import com.my.target.iq;

public final class ResolverContextRunnable implements Runnable {

    public final Context context;
    public final iq loader;

    public ResolverContextRunnable(iq loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run() {
        iq.c(loader, context);
    }
}
