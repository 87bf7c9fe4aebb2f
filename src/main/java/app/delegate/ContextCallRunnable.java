/*
 * Runnable that holds only a Context and, when run, passes it to static im.a.
 */
package app.delegate;

import android.content.Context;

import com.my.target.im;

public final class ContextCallRunnable implements Runnable {

    public final Context context;

    public ContextCallRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        im.a(context);
    }
}
