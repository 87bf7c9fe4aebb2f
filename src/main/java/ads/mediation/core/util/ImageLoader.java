package ads.mediation.core.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an ad image off the main thread and hands it (null on failure) to the callback on the
 * main thread. Run it on a worker thread.
 */
public class ImageLoader implements Runnable {
    public final String url;
    public final boolean cache;
    public final Activity activity;
    public final BitmapCallback callback;

    public ImageLoader(String url, boolean cache, Activity activity, BitmapCallback callback) {
        this.url = url;
        this.cache = cache;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // A network read. On the main thread it throws NetworkOnMainThreadException, which is
        // caught and leaves bitmap null.
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream returns null for data that is not an image.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        final Bitmap result = bitmap;
        // Posted even after a failure, so the callback is called exactly once per run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.applyBitmap(result);
            }
        });
    }
}
