/*
 * Deferred banner show that reads the display cutout's top safe inset from the view's root window
 * insets. It passes that inset to AppUtils.showBanner as the top offset, or 0 when there is no
 * cutout. Any exception is printed and the banner is not shown.
 */
package app.ui.effects;

import android.content.Context;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;

import app.ads.core.AppUtils;

public final class DisplayCutoutShowRunnable implements Runnable {
    public final View view;
    public final Context context;
    public final ViewGroup parent;
    public final String message;
    public final int duration;
    public final DismissListener listener;
    public final Boolean flag;

    public DisplayCutoutShowRunnable(View view, Context context, ViewGroup parent, String message, int duration, DismissListener listener, Boolean flag) {
        this.view = view;
        this.context = context;
        this.parent = parent;
        this.message = message;
        this.duration = duration;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            int top = 0;
            // getRootWindowInsets returns null before the view is attached. The resulting
            // NullPointerException falls into the catch below.
            DisplayCutout displayCutout = view.getRootWindowInsets().getDisplayCutout();
            // With no cutout, top stays 0, matching ShowRunnable.
            if (displayCutout != null) {
                top = displayCutout.getSafeInsetTop();
            }
            AppUtils.showBanner(context, parent, message, duration, top, listener, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
