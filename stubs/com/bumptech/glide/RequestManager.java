/*
 * Stand-in for com.bumptech.glide.RequestManager (Glide 3): starts a load for a model.
 */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public DrawableTypeRequest<String> load(String string) {
        return new DrawableTypeRequest<>(context, string);
    }
}
