/*
 * Stand-in for com.bumptech.glide.Glide (Glide 3; the Glide served by Maven Central has another API
 * and needs AARs). Entry point of the image loads: Glide.with(context).load(model)...into(view).
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        // A new manager each call, bound to no lifecycle, unlike Glide 3.
        return new RequestManager(context);
    }
}
