package ads.mediation.core.util;

import android.graphics.Bitmap;

/**
 * Receives an ad image loaded by ImageLoader, or null when it could not be loaded.
 */
public interface BitmapCallback {
    /**
     * ImageLoader calls this on the main thread; bitmap may be null.
     */
    void applyBitmap(Bitmap bitmap);
}
