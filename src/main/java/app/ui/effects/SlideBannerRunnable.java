/*
 * Plays a banner's whole show-and-hide sequence. The banner slides down from above while content
 * fades in, both over 300 ms; after a 2000 ms hold, the banner slides back up and content fades
 * out. Then the status bar light mode is set from flag, target is removed from parent, and
 * listener is told. Each end listener clears itself from the banner's animator before the next
 * stage.
 */
package app.ui.effects;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.utils.view.ViewUtils;

public final class SlideBannerRunnable implements Runnable {
    public final View banner;
    public final View content;
    public final Context context;
    /**
     * Handed to ViewUtils.setStatusBarLight once the banner is gone.
     */
    public final Boolean flag;
    public final ViewGroup parent;
    /**
     * The view removed from parent at the end, which need not be banner itself.
     */
    public final View target;
    public final DismissListener listener;

    public SlideBannerRunnable(View banner, View content, Context context, Boolean flag, ViewGroup parent, View target, DismissListener listener) {
        this.banner = banner;
        this.content = content;
        this.context = context;
        this.flag = flag;
        this.parent = parent;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        // setY(-height) puts the banner's bottom edge at the parent's top; height 150 gives y of
        // -150. Animating translationY to 0 then returns it to its laid-out spot. A zero height,
        // if not yet measured, shows no slide.
        banner.setY(-banner.getHeight());
        banner.setVisibility(View.VISIBLE);

        content.setAlpha(0f);
        content.setVisibility(View.VISIBLE);
        content.animate().alpha(1f)
                .setDuration(300L)
                .start();

        banner.animate()
                .translationY(0)
                .setDuration(300L)
                .setListener(new AnimatorEndListener() {
                    @Override
                    public void onEnded(Animator animator) {
                        // banner.animate() returns the same ViewPropertyAnimator, which keeps its
                        // listener. Clearing it stops this callback from firing again for later
                        // animations on the banner.
                        banner.animate().setListener(null);

                        // A main-looper Handler runs the hide on the UI thread 2000 ms after the
                        // slide-in ends.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                content.animate().alpha(0f)
                                        .setDuration(300L)
                                        .start();

                                // Slides up by the banner's current height, back above its
                                // laid-out position.
                                banner.animate()
                                        .translationY(-banner.getHeight())
                                        .setDuration(300L)
                                        .setListener(new AnimatorEndListener() {
                                            @Override
                                            public void onEnded(Animator animator) {
                                                // Update status bar color after slide out
                                                if (context instanceof Activity) {
                                                    ((Activity) context).runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ViewUtils.setStatusBarLight(flag, (Activity) context);
                                                        }
                                                    });
                                                }

                                                banner.animate().setListener(null);
                                                // Removal waits for the slide-out to end, and the
                                                // listener is told only after the view is gone.
                                                parent.removeView(target);
                                                // The listener is optional; null simply skips
                                                // notification.
                                                if (listener != null) {
                                                    listener.onDismiss();
                                                }
                                            }
                                        })
                                        .start();
                            }
                        }, 2000);
                    }
                })
                .start();
    }
}
