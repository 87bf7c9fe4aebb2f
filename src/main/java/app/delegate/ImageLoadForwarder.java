/*
 * An ia.a load callback that passes a WeakReference, an ImageData and a further ia.a listener, all
 * captured at construction, plus the loaded flag to static ia.c.
 */
package app.delegate;

import com.my.target.common.models.ImageData;
import com.my.target.ia;

import java.lang.ref.WeakReference;

public final class ImageLoadForwarder implements ia.a {

    /**
     * Because this is held only as a WeakReference, its referent may already be cleared by the
     * time onLoad runs.
     */
    public final WeakReference viewRef;
    public final ImageData image;
    public final ia.a listener;

    public ImageLoadForwarder(WeakReference viewRef,
                              ImageData image,
                              ia.a listener) {
        this.viewRef = viewRef;
        this.image = image;
        this.listener = listener;
    }

    @Override
    public void onLoad(boolean loaded) {
        ia.c(viewRef, image, listener, loaded);
    }
}
