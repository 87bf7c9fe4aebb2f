/*
 * Stand-in for com.bumptech.glide.request.target.Target (Glide 3): where a load puts its result.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onResourceReady(R resource);
}
