/*
 * Builds a developer screen whose rows run background data jobs, open dialogs through
 * DebugActivityClickListener and flip AdSource flags through shared DebugActivityCheckedListener
 * instances. initView wires every row. Click rows pass an index constant and this activity to the
 * listener, which casts it back to DebugActivity. The two data rows run Dao work off the main
 * thread with Anko doAsync and hand their finishing step to uiThread. onDestroy clears the static
 * dialog reference that the ads row can set.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity

import android.text.format.DateUtils.DAY_IN_MILLIS
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity

import com.zaldadex.database.local.Dao
import com.zaldadex.database.local.UserRecord

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.AsyncKt
import app.dialog.base.DebugAdsDialog
import lib.core.config.AdSource
import app.splash.DebugAddYearAction
import app.splash.DebugDeleteAllAction
import util.date.DateTimeUtils

/**
 * Screen of developer toggles and data tools; every switch reads its current value from
 * AdSource before its listener is attached.
 */
class DebugActivity : MyBaseActivity() {

  override fun getToolbarView(): View? {
    return findViewById<ConstraintLayout>(R.id.cl_top_bar)
  }

  override fun getLayout(): Int {
    return R.layout.activity_debug
  }

  override fun initView() {

    findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(
      DebugActivityClickListener(DebugActivityClickListener.onBackPressed, this)
    )

    // Deletes every record on a background thread, then runs DebugDeleteAllAction on the UI thread
    // once the Dao call has returned.
    findViewById<ConstraintLayout>(R.id.cl_delete_all_record)?.setOnClickListener {
      AsyncKt.doAsync(this, null, { asyncContext: AnkoAsyncContext<DebugActivity> ->
        Dao.deleteAll()
        AsyncKt.uiThread(asyncContext, DebugDeleteAllAction(this))
      }, 1)
    }

    findViewById<ConstraintLayout>(R.id.cl_debug_ads)?.setOnClickListener(
      DebugActivityClickListener(DebugActivityClickListener.debugAds, this)
    )

    findViewById<ConstraintLayout>(R.id.cl_add_data)?.setOnClickListener {

      Toast.makeText(this, "Add one years data: Start", Toast.LENGTH_SHORT).show()

      // The fill stops at yesterday rather than now, so no generated day lies in the future.
      val now = System.currentTimeMillis()
      val yesterday = now - DAY_IN_MILLIS

      AsyncKt.doAsync(this, null, { asyncContext: AnkoAsyncContext<DebugActivity> ->

        var t = DateTimeUtils.startOfYear(yesterday)
        // Steps one day at a time from DateTimeUtils.startOfYear(yesterday) while t stays at or
        // before yesterday, writing one record per step. If yesterday falls on the tenth day from
        // that start, t takes the offsets 0 through 9 days, giving 10 records.
        while (t <= yesterday) {
          // The id is t plus a random offset of up to 365 days, so it is not tied to its day. Two
          // ids that collide overwrite each other through insertOrReplaceRecord.
          val id = (Math.random() * DAY_IN_MILLIS * 365).toLong() + t
          // The exercise time falls somewhere within the day that begins at t.
          val exerciseTime = (t + Math.random() * DAY_IN_MILLIS).toLong()
          val maxBloodPressure: Int = (20 + Math.random() * 280).toInt()
          // Systolic lands in 20..299. Diastolic is scaled between 20 and systolic, so it never
          // exceeds it: with 140 and a random draw of 0.5, the result is 20 + 120 * 0.5 = 80.
          val minBloodPressure: Int = (20 + (maxBloodPressure - 20) * Math.random()).toInt()
          // Pulse lands in 20..199.
          val pulse = (20 + Math.random() * 180).toInt()
          Dao.insertOrReplaceRecord(
            UserRecord(id, exerciseTime, maxBloodPressure, minBloodPressure, pulse)
          )

          t += DAY_IN_MILLIS
        }

        AsyncKt.uiThread(asyncContext, DebugAddYearAction(this))
      }, 1)
    }

    findViewById<ConstraintLayout>(R.id.cl_show_low_memory_dialog)?.setOnClickListener(
      DebugActivityClickListener(DebugActivityClickListener.memory, this))

    findViewById<ConstraintLayout>(R.id.cl_show_rate_feedback_dialog)?.setOnClickListener(
      DebugActivityClickListener(DebugActivityClickListener.rateDialog, this))

    // Debug Settings
    findViewById<SwitchCompat>(R.id.sc_open_ab_test)?.isChecked = AdSource
      .abTest
    // The listener is attached only after isChecked is set, so loading the stored value does not
    // fire a write back into AdSource.
    findViewById<SwitchCompat>(R.id.sc_open_ab_test)?.setOnCheckedChangeListener(
      DebugActivityCheckedListener.abTestListener)

    findViewById<SwitchCompat>(R.id.sc_ab_essay_default_use_english)?.isChecked = AdSource
      .essayDefaultUseEnglish
    findViewById<SwitchCompat>(R.id.sc_ab_essay_default_use_english)?.setOnCheckedChangeListener(
      DebugActivityCheckedListener.essayEnglishListener)

    findViewById<SwitchCompat>(R.id.sc_always_show_rate)?.isChecked = AdSource
      .alwaysShowRate
    findViewById<SwitchCompat>(R.id.sc_always_show_rate)?.setOnCheckedChangeListener(
      DebugActivityCheckedListener.alwaysShowRateListener)

    findViewById<SwitchCompat>(R.id.sc_always_show_faq_tip)?.isChecked = AdSource
      .alwaysShowFaqTip
    findViewById<SwitchCompat>(R.id.sc_always_show_faq_tip)?.setOnCheckedChangeListener(
      DebugActivityCheckedListener.faqTipListener)

    findViewById<SwitchCompat>(R.id.sc_share_use_text_1)?.isChecked = AdSource
      .shareUseText
    findViewById<SwitchCompat>(R.id.sc_share_use_text_1)?.setOnCheckedChangeListener(
      DebugActivityCheckedListener.shareTextListener)

    findViewById<ConstraintLayout>(R.id.cl_show_entered_same_name)?.setOnClickListener(
      DebugActivityClickListener(DebugActivityClickListener.enteredSameName, this))

    findViewById<SwitchCompat>(R.id.sc_always_show_guide)?.isChecked = AdSource
      .alwaysShowGuide
    findViewById<SwitchCompat>(R.id.sc_always_show_guide)?.setOnCheckedChangeListener(
      DebugActivityCheckedListener.guideListener)
  }

  /**
   * Dismisses and clears the static dialog that the debug-ads row may have shown, so that
   * reference does not outlive this activity.
   */
  override fun onDestroy() {
    super.onDestroy()
    DebugAdsDialog.dialog?.dismiss()
    DebugAdsDialog.dialog = null
  }
}
