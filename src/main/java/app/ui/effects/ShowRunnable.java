/*
 * Carries banner arguments until run, then calls AppUtils.showBanner with a fixed top offset of 0.
 * Unlike DisplayCutoutShowRunnable, it does not catch exceptions from showBanner.
 */
package app.ui.effects;

import android.content.Context;
import android.view.ViewGroup;

import app.ads.core.AppUtils;

public final class ShowRunnable implements Runnable {
    public final Context context;
    public final ViewGroup parent;
    public final String message;
    public final int duration;
    public final DismissListener listener;
    public final Boolean flag;

    public ShowRunnable(Context context, ViewGroup parent, String message, int duration, DismissListener listener, Boolean flag) {
        this.context = context;
        this.parent = parent;
        this.message = message;
        this.duration = duration;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void run() {
        AppUtils.showBanner(context, parent, message, duration, 0, listener, flag);
    }
}
