/*
 * Runnable that later calls static in.d with the captured in instance, a raw List of urls and a
 * Context.
 */
package app.delegate;

import android.content.Context;

import com.my.target.in;

import java.util.List;

public final class ListContextRunnable implements Runnable {

    public final Context context;
    public final in loader;
    /**
     * The list is stored by reference, so any changes made to it before run are visible to in.d.
     */
    public final List urls;

    public ListContextRunnable(in loader, List urls, Context context) {
        this.loader = loader;
        this.urls = urls;
        this.context = context;
    }

    @Override
    public void run() {
        in.d(loader, urls, context);
    }
}
