/*
 * Stand-in for com.bumptech.glide.request.RequestListener (Glide 3): hears how a load ends; true
 * means the listener has handled it and the target is left alone.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

public interface RequestListener<T, R> {
    boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
