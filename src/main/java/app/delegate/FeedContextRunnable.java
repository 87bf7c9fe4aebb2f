/*
 * Runnable that, when run, calls static fe.a with the fe instance and Context captured at
 * construction.
 */
package app.delegate;

import android.content.Context;

import com.my.target.fe;

public final class FeedContextRunnable implements Runnable {

    public final Context context;
    public final fe feed;

    public FeedContextRunnable(fe feed, Context context) {
        this.feed = feed;
        this.context = context;
    }

    @Override
    public void run() {
        fe.a(feed, context);
    }
}
