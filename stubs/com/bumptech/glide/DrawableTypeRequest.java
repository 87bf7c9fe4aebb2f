/*
 * Stand-in for com.bumptech.glide.DrawableTypeRequest (Glide 3), with the builder calls of Glide 3's
 * DrawableRequestBuilder that the project uses. into() shows the placeholder; a local image (file,
 * content or resource URI) is then shown at once. This build has no network: a remote model fails,
 * and the listener hears of it, the placeholder staying.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public class DrawableTypeRequest<ModelType> {
    private final Context context;
    private final ModelType model;
    private int placeholderId;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESULT;
    private boolean animate = true;
    private RequestListener<? super ModelType, Drawable> requestListener;

    DrawableTypeRequest(Context context, ModelType model) {
        this.context = context;
        this.model = model;
    }

    public DrawableTypeRequest<ModelType> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    /**
     * The strategy and the animate flag are only stored and never read here, so nothing is cached
     * or crossfaded, unlike Glide 3.
     */
    public DrawableTypeRequest<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public DrawableTypeRequest<ModelType> dontAnimate() {
        this.animate = false;
        return this;
    }

    public DrawableTypeRequest<ModelType> listener(RequestListener<? super ModelType, Drawable> listener) {
        this.requestListener = listener;
        return this;
    }

    public Target<Drawable> into(ImageView view) {
        ImageViewTarget target = new ImageViewTarget(view);
        Drawable placeholder = placeholderId != 0 ? context.getDrawable(placeholderId) : null;
        target.onLoadStarted(placeholder);
        String source = model == null ? null : model.toString();
        Uri uri = source == null || source.isEmpty() ? null : Uri.parse(source);
        String scheme = uri == null ? null : uri.getScheme();
        if (uri != null && (scheme == null || "file".equals(scheme) || "content".equals(scheme)
                || "android.resource".equals(scheme))) {
            // The image is decoded at once on the calling thread at its full size, where Glide 3
            // decodes off the main thread and scales to the view.
            view.setImageURI(scheme == null ? Uri.fromFile(new java.io.File(source)) : uri);
            Drawable drawable = view.getDrawable();
            if (drawable != null) {
                if (requestListener == null
                        || !requestListener.onResourceReady(drawable, model, target, false, true)) {
                    target.onResourceReady(drawable);
                }
                return target;
            }
        }
        Exception e = uri == null ? null : new IOException("No network in this build: " + source);
        if (requestListener == null || !requestListener.onException(e, model, target, true)) {
            target.onLoadFailed(e, placeholder);
        }
        return target;
    }
}
