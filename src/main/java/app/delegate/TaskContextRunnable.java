/*
 * Runnable that, when run, calls static dh.a with the dh instance and Context captured at
 * construction.
 */
package app.delegate;

import android.content.Context;

import com.my.target.dh;

public final class TaskContextRunnable implements Runnable {

    public final Context context;
    public final dh holder;

    public TaskContextRunnable(dh holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        dh.a(holder, context);
    }
}
