/*
 * Runnable that, when run, calls static b.d with the b instance and Context captured at
 * construction; the Context stays strongly referenced for as long as the runnable is.
 */
package app.delegate;

import android.content.Context;

public final class BaseContextRunnable implements Runnable {

    public final com.my.target.b base;
    public final Context context;

    public BaseContextRunnable(com.my.target.b base, Context context) {
        this.base = base;
        this.context = context;
    }

    @Override
    public void run() {
        com.my.target.b.d(base, context);
    }
}
