/*
 * Runnable that defers a call to static if_.d, supplying the prefix string, NativeBanner and
 * Context captured at construction.
 */
package app.delegate;

import android.content.Context;

import com.my.target.if_;
import com.my.target.nativeads.banners.NativeBanner;

public final class BannerRunnable implements Runnable {

    public final Context context;
    public final String prefix;
    public final NativeBanner banner;

    /**
     * The constructor takes prefix, banner and context in the same order that if_.d receives them.
     */
    public BannerRunnable(String prefix, NativeBanner banner, Context context) {
        this.prefix = prefix;
        this.banner = banner;
        this.context = context;
    }

    @Override
    public void run() {
        if_.d(prefix, banner, context);
    }
}
