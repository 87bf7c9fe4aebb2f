package jalmevik.bloodpressureapp.bpmonitor.activity

import android.widget.CompoundButton

import lib.settings.AppSettings

/**
 * Index picks which AppSettings flag receives the switch state; an index outside 0..5 does
 * nothing.
 */
class DebugActivityCheckedListener(private val index: Int) :
  CompoundButton.OnCheckedChangeListener {

  companion object {

    /**
     * Shared instances hold no per-view state, so one instance can serve any switch of the same
     * kind.
     */
    val faqTipListener = DebugActivityCheckedListener(0)
    val shareTextListener = DebugActivityCheckedListener(1)
    val guideListener = DebugActivityCheckedListener(2)
    val abTestListener = DebugActivityCheckedListener(3)
    val essayEnglishListener = DebugActivityCheckedListener(4)
    val alwaysShowRateListener = DebugActivityCheckedListener(5)
  }

  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    when (index) {
      0 -> AppSettings.alwaysShowFaqTip = isChecked
      1 -> AppSettings.shareUseText = isChecked
      2 -> AppSettings.alwaysShowGuide = isChecked
      3 -> AppSettings.abTest = isChecked
      4 -> AppSettings.essayDefaultUseEnglish = isChecked
      5 -> AppSettings.alwaysShowRate = isChecked
    }
  }
}
