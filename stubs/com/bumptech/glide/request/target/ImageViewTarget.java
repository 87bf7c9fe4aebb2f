/*
 * Stand-in for Glide 3's ImageView target (com.bumptech.glide.request.target): shows the
 * placeholder, the loaded drawable, or on failure the given drawable in the view.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTarget implements Target<Drawable> {
    private final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
