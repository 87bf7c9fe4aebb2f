package app.utils.view;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import app.ads.core.AppUtils;

/**
 * Status bar styling for screens and dialogs.
 */
public final class ViewUtils {

    /**
     * Dark status bar icons when light is true, white ones otherwise.
     */
    public static void setStatusBarLight(boolean light, Activity activity) {
        // Note the argument order: AppUtils takes the activity first.
        AppUtils.setStatusBarLight(activity, light);
    }

    /**
     * Colours the status bar; lightIcons gives white icons (over a dim), otherwise dark ones.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightIcons) {
        activity.getWindow().setStatusBarColor(color);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on. Below that, only the colour
        // changes.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is toggled; all other visibility flags are kept as
            // they were.
            decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
