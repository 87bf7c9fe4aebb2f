/*
 * Runnable that later calls static in.f with the captured in instance, a url string and a Context,
 * in that order.
 */
package app.delegate;

import android.content.Context;

import com.my.target.in;

public final class StringContextRunnable implements Runnable {

    public final Context context;
    public final in loader;
    public final String url;

    public StringContextRunnable(in loader, String url, Context context) {
        this.loader = loader;
        this.url = url;
        this.context = context;
    }

    @Override
    public void run() {
        in.f(loader, url, context);
    }
}
