/*
 * Runnable that defers a call to static ii.c with the captured ii item, cj data and Context, in
 * that order.
 */
package app.delegate;

import android.content.Context;

import com.my.target.cj;
import com.my.target.ii;

public final class ItemBindRunnable implements Runnable {

    public final cj data;
    public final Context context;
    public final ii item;

    public ItemBindRunnable(ii item, cj data, Context context) {
        this.item = item;
        this.data = data;
        this.context = context;
    }

    @Override
    public void run() {
        // The fields are final, so repeated runs reuse the same three values.
        ii.c(item, data, context);
    }
}
