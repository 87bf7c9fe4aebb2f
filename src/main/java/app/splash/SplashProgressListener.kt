/*
 * Copies the animator's value onto the splash progress bar. At 100 it opens the next screen,
 * unless the shared flag in host is true.
 */
package app.splash

import android.animation.ValueAnimator
import androidx.core.widget.ContentLoadingProgressBar
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.activity.SplashActivity
import kotlin.jvm.internal.Ref

class SplashProgressListener(val host: Ref.BooleanRef,val splashActivity: SplashActivity):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        splashActivity.findViewById<ContentLoadingProgressBar>(R.id.cl_pb)?.progress = animator.animatedValue as Int

        if(animator.animatedValue == 100){
            // host is a shared Ref, so a flag set by other code after construction is still seen
            // at 100.
            if(!host.element){
               SplashActivity.proceedToNextScreen(splashActivity)
            }
        }
    }

}
