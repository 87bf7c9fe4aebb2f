/*
 * Animator.AnimatorListener adapter that ignores start, repeat and cancel and forwards only the
 * end event to onEnded.
 */
package app.ui.effects;

import android.animation.Animator;

public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    public abstract void onEnded(Animator animator);

    @Override public void onAnimationCancel(Animator animator) {
    }

    @Override public void onAnimationEnd(Animator animator) {
        onEnded(animator);
    }

    @Override public void onAnimationRepeat(Animator animator) {
    }

    @Override public void onAnimationStart(Animator animator) {
    }
}
