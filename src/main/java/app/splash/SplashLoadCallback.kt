/*
 * Ad listener for SplashActivity. When the ad loads, the splash animation is replaced by a
 * one-second run of the bar from its current value to 100, and at 100 the next screen opens.
 * Dismissing the ad clears pendingNavigation and goes to main. A failed or clicked ad does nothing
 * here.
 */
package app.splash

import android.animation.ObjectAnimator
import android.content.Context
import androidx.core.widget.ContentLoadingProgressBar
import ad.request.AdError
import ad.request.listener.AdDisplayListener
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.activity.SplashActivity

class SplashLoadCallback(val activity: SplashActivity) : AdDisplayListener{
    override fun onAdFailed(context: Context?, error: AdError?) {

    }

    override fun onAdLoad(context: Context?) {
        activity.progressAnimator?.pause()
        // The old animator is stopped so that its own update listener cannot also reach 100 and
        // open the next screen.
        activity.progressAnimator?.cancel()

        // finish the progress bar from its current value before leaving the splash
        val cpb = activity.findViewById<ContentLoadingProgressBar>(R.id.cl_pb)
        // A bar at 40 animates 40 to 100 over 1000 ms; a missing bar starts from 0.
        val curV = cpb?.progress?:0
        ObjectAnimator.ofInt(activity.findViewById<ContentLoadingProgressBar>(R.id.cl_pb), "pb",curV, 100).apply {
            duration = 1000
            repeatCount = 0

            addUpdateListener{
                activity.findViewById<ContentLoadingProgressBar>(R.id.cl_pb)?.progress = it.animatedValue as Int
                if(it.animatedValue == 100){
                    SplashActivity.proceedToNextScreen(activity)
                }
            }
            start()
            // Stored on the activity, so a later onAdLoad cancels this run in turn.
            activity.progressAnimator = this
        }
    }

    override fun onAdClicked(context: Context?) {

    }

    override fun onAdDismiss(context: Context?) {
        // The flag is cleared before navigateToMain so a later onResume does not navigate again.
        activity.pendingNavigation = false
        activity.navigateToMain()
    }

}
