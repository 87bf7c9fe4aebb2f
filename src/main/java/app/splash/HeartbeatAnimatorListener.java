/*
 * Chains a second animation after the first one: when the animator it listens to ends, it starts
 * an endless pulsing scale on the splash heart image. Only the end callback does work; start,
 * cancel and repeat are ignored.
 */
package app.splash;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HeartbeatAnimatorListener implements Animator.AnimatorListener {
  public final SplashActivity activity;

  public HeartbeatAnimatorListener(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationStart(Animator animation) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationEnd(Animator animation) {
    // With one value per property, ObjectAnimator starts each property from the view's current
    // scale, so the pulse runs between that scale and 1.2.
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f);
    ObjectAnimator heartAnimator = ObjectAnimator.ofPropertyValuesHolder((ImageView) this.activity._$_findCachedViewById(R.id.iv_heart), scaleX, scaleY);
    Intrinsics.checkNotNullExpressionValue(heartAnimator, "ObjectAnimator.ofPropert…iv_heart, scaleX, scaleY)");
    // Repeats forever, reversing each cycle, so the scale goes 1.2 and back every 600 ms.
    heartAnimator.setRepeatCount(ValueAnimator.INFINITE);
    heartAnimator.setRepeatMode(ValueAnimator.REVERSE);
    // The duration covers one pass, so with REVERSE a grow followed by a shrink takes 1200 ms.
    heartAnimator.setDuration(600L);
    // No reference to the animator is kept here. Android also calls onAnimationEnd after a cancel,
    // so the pulse starts even when the first animation is cancelled.
    heartAnimator.start();
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationCancel(Animator animation) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationRepeat(Animator animation) {
  }
}
