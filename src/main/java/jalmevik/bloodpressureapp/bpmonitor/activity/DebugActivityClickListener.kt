/*
 * Handles the debug screen's click rows. The index, taken from the companion constants, selects
 * the action. Every branch casts target to DebugActivity, so any other target type throws
 * ClassCastException on click. An index that matches no constant does nothing.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import jalmevik.bloodpressureapp.bpmonitor.R

import app.ads.core.AppUtils
import app.dialog.base.DebugAdsDialog
import app.feedback.FeedbackDialogs
import app.memory.check.MemoryChecker

class DebugActivityClickListener(private val index: Int, private val target: Any) :
  View.OnClickListener {

  /**
   * The five values must stay distinct, because the when in onClick takes the first branch that
   * matches.
   */
  companion object {

    val onBackPressed = 1
    val debugAds = 2
    val memory = 3
    val rateDialog = 4
    val enteredSameName = 0
  }

  override fun onClick(v: View) {
    when (index) {
      onBackPressed -> {
        val targetActivity = target as DebugActivity
        targetActivity.onBackPressed()
      }
      debugAds -> {
        val targetActivity = target as DebugActivity
        // The helper may return null, in which case nothing is shown.
        val dialog = DebugAdsDialog.INSTANCE.showDebugAdsDialog(
          targetActivity,
          "")
        if (dialog != null) {
          dialog.show()
        }
      }
      memory  -> {
        val target = target as DebugActivity

        // Reads free storage in megabytes and passes it, rounded with a decimal count of 2, to the
        // low-memory dialog.
        val availableStorage = MemoryChecker.getAvailableStorageMb()
        val currentLevel = AppUtils.roundToDecimals(availableStorage, 2)
        MemoryChecker.showLowMemoryDialog(target, currentLevel)
      }

      rateDialog -> {
        val activity = target as DebugActivity
        FeedbackDialogs.createFeedbackDialog(activity as Activity, null).show()
      }
      enteredSameName -> {
        val target: Activity = target as DebugActivity
        // The toast is placed on the window's decor view, used here as its parent.
        AppUtils.showToast(
          target,
          target.window.decorView as ViewGroup,
          target.getString(R.string.entered_same_name),
          R.drawable.icon_toast_alert,
          false)
      }
    }
  }
}
