/*
 * Runnable that defers a call to static if_.c with a prefix string, a NativePromoBanner and a
 * Context, all captured at construction.
 */
package app.delegate;

import android.content.Context;

import com.my.target.if_;
import com.my.target.nativeads.banners.NativePromoBanner;

public final class PromoBannerRunnable implements Runnable {

    public final Context context;
    public final String prefix;
    public final NativePromoBanner promoBanner;

    public PromoBannerRunnable(String prefix, NativePromoBanner promoBanner, Context context) {
        this.prefix = prefix;
        this.promoBanner = promoBanner;
        this.context = context;
    }

    @Override
    public void run() {
        // BannerRunnable does the same for a NativeBanner through if_.d, whereas this class goes
        // through if_.c.
        if_.c(prefix, promoBanner, context);
    }
}
