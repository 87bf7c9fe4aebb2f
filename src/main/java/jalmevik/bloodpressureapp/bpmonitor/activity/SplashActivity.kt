/*
 * Runs the launch screen. It records first-run state, and when MemoryChecker reports under 10 of
 * available storage it shows a dialog and stops setup. Otherwise it plays a 7-second progress
 * animation and an entry animation. The screen is left by one of two paths: proceedToNextScreen
 * shows the interstitial or opens the guide, and navigateToMain opens MainActivity. A true
 * pendingNavigation makes onResume call navigateToMain. The animator is paused in onPause, resumed
 * in onResume and cancelled in onDestroy.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import app.ads.core.AppUtils
import app.ads.loader.InterstitialLoader
import app.locale.RtlUtils
import app.memory.check.MemoryChecker
import app.prefs.AppContextHolder
import app.prefs.CommonPrefs
import app.splash.HeartbeatAnimatorListener
import app.splash.PausedAnimatorListener
import app.splash.SplashCallback
import app.splash.SplashLoadCallback
import app.splash.SplashNavigationRunnable
import app.splash.SplashProgressListener
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity
import lib.core.config.AdSource
import lib.core.config.AppSettings
import lib.core.config.SdkState
import kotlin.jvm.internal.Ref

class SplashActivity : MyBaseActivity() {


    /**
     * Created only when savedInstanceState is null, so after a recreation it stays null and every
     * lifecycle call on it does nothing.
     */
    var progressAnimator: ObjectAnimator? = null


     @JvmField var pendingNavigation = false
     var navigated = false

    fun navigateToMain() {
        pendingNavigation = false
        // A second call returns here without starting another MainActivity, while
        // pendingNavigation is still cleared.
        if (navigated) return
        navigated = true
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    companion object {

         fun proceedToNextScreen(activity: SplashActivity) {
            activity.progressAnimator?.cancel()

            // A guide is pending only if completeGuide has a stored update timestamp above 0 and
            // is still false; with a timestamp of 0 it is never pending.
            val isGuideEnabled = AppSettings.getUpdateTimestamp("completeGuide") >0L && !AppSettings.completeGuide

            // The interstitial is shown only when no guide is pending and alwaysShowGuide is false.
            // Otherwise the guide opens.
            if (!isGuideEnabled && !AdSource.alwaysShowGuide) {
                InterstitialLoader.INSTANCE.showAd(activity, SplashCallback(activity))
            } else {
                activity.startActivity(Intent(activity, GuideActivity::class.java))
                activity.finish()
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_splash

    override fun initData() {
        super.initData()
        // isNewUser is cleared right away, so only the first launch sets isSpAvailable true and
        // resets completeGuide to false.
        if (CommonPrefs.INSTANCE.isNewUser) {
            AppContextHolder.isSpAvailable = true
            AppSettings.completeGuide = false
            CommonPrefs.INSTANCE.isNewUser = false
        } else {
            AppContextHolder.isSpAvailable = false
        }
        SdkState.sdkFlag = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (RtlUtils.isRtlLanguage(this)) {
            findViewById<android.widget.ImageView>(R.id.iv_heart_bg)?.scaleType = android.widget.ImageView.ScaleType.FIT_END
        } else {
            findViewById<android.widget.ImageView>(R.id.iv_heart_bg)?.scaleType = android.widget.ImageView.ScaleType.FIT_START
        }

        // below the threshold a warning dialog is shown and the rest of the setup is skipped
        val availableMb = MemoryChecker.getAvailableStorageMb()
        if (availableMb < 10f) {
            MemoryChecker.showLowMemoryDialog(this, AppUtils.roundToDecimals(availableMb, 2))
        }
        if (availableMb < 10f) {
            return
        }


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = this.window.attributes
                // Short-edges mode lets content extend into a display cutout; reassigning the
                // attributes below applies the change.
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                this.window.attributes = attributes
            }
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (savedInstanceState == null) {
            // SplashNavigationRunnable runs on the main thread 300 ms later; it and the progress
            // animation are set up only on a fresh start.
            Handler(Looper.getMainLooper()).postDelayed(SplashNavigationRunnable(this), 300L)

            findViewById<ContentLoadingProgressBar>(R.id.cl_pb)?.show()
            // Animates a property named pb from 0 to 100 over 7000 ms, played once;
            // SplashProgressListener receives each value.
            progressAnimator = ObjectAnimator.ofInt(findViewById<ContentLoadingProgressBar>(R.id.cl_pb), "pb", 0, 100).apply {
                duration = 7000
                repeatCount = 0
            }
            // shared between the pause and update listeners
            val pausedFlag = Ref.BooleanRef().apply { element = false }
            progressAnimator?.addUpdateListener(
                SplashProgressListener(
                    pausedFlag,
                    this
                )
            )
            progressAnimator?.addPauseListener(PausedAnimatorListener(pausedFlag))
            progressAnimator?.start()
            if (!AppContextHolder.isSpAvailable) {
                // Only when isSpAvailable is false, meaning not the first launch, does the splash
                // become the interstitial loader's listener.
                InterstitialLoader.interstitialListener = SplashLoadCallback(this@SplashActivity)
            }
        }

        val offset = resources.getDimensionPixelSize(R.dimen.dp_30)
        val heartPeakY = findViewById<ImageView>(R.id.iv_heart)?.y ?: (0f + offset)
        val titlePeakY = findViewById<ImageView>(R.id.iv_title)?.y ?: (0f + offset)

        findViewById<ImageView>(R.id.iv_heart)?.y = heartPeakY
        findViewById<ImageView>(R.id.iv_title)?.y = titlePeakY

        // translationY moves the heart to a fixed offset above its layout position, while
        // translationYBy moves the title relative to its current translation; both fade in over
        // 600 ms.
        findViewById<ImageView?>(R.id.iv_heart)?.animate()?.alpha(1f)?.translationY(-offset.toFloat())?.setDuration(600L)?.setListener(
            HeartbeatAnimatorListener(this)
        )?.start()

        findViewById<ImageView?>(R.id.iv_title)?.animate()?.alpha(1f)?.translationYBy(-offset.toFloat())?.setDuration(600L)?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        progressAnimator?.pause()
        progressAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        progressAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (progressAnimator?.isPaused == true) {
            // The listener added here is the only one left, so 100 moves on once however often
            // the splash has resumed.
            progressAnimator?.removeAllUpdateListeners()
            progressAnimator?.addUpdateListener {
                findViewById<ContentLoadingProgressBar>(R.id.cl_pb)?.setProgress(it.animatedValue as Int)
                if (it.animatedValue == 100) {
                    proceedToNextScreen(this)
                }
            }
            progressAnimator?.resume()
        }
        if (pendingNavigation) {
            navigateToMain()
        }
    }

}
