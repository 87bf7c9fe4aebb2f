/*
 * Glide request listener that logs load failures under the tag setting_glide.
 */
package ui.rows.items;

import android.util.Log;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class SettingGlideListener implements RequestListener {

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        Log.e("setting_glide", e != null ? e.getMessage() : null, e);

        // Returning false lets Glide carry on with its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Returning false leaves the resource to be set on the target as usual.
        return false;
    }
}
