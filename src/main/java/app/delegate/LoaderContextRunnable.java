/*
 * Runnable that, when run, calls static ia.e with the ia instance and Context captured at
 * construction.
 */
package app.delegate;

import android.content.Context;

import com.my.target.ia;

public final class LoaderContextRunnable implements Runnable {

    public final ia loader;
    public final Context context;

    public LoaderContextRunnable(ia loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run() {
        ia.e(loader, context);
    }
}
