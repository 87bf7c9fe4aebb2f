/*
 * Records in a shared BooleanRef that the animator was paused, so code holding the same ref can
 * check it later. Resume does not clear the flag, so once any pause happens it stays true.
 */
package app.splash;

import android.animation.Animator;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class PausedAnimatorListener implements Animator.AnimatorPauseListener {
  public final BooleanRef paused;

  public PausedAnimatorListener(BooleanRef booleanRef) {
    this.paused = booleanRef;
  }

  @Override // android.animation.Animator.AnimatorPauseListener
  public void onAnimationPause(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animator");
    this.paused.element = true;
  }

  @Override // android.animation.Animator.AnimatorPauseListener
  public void onAnimationResume(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animator");
  }
}
