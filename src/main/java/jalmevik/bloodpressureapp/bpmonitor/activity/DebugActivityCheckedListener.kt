/*
 * Maps each debug switch to one AdSource flag. The companion holds one shared instance per flag,
 * DebugActivity attaches these instances, and onCheckedChanged writes the new state straight into
 * the chosen flag.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity

import android.widget.CompoundButton

import lib.core.config.AdSource

/**
 * Index picks which AdSource flag receives the switch state; an index outside 0..5 does
 * nothing.
 */
class DebugActivityCheckedListener(private val index: Int) :
  CompoundButton.OnCheckedChangeListener {

  companion object {

    /**
     * Each instance holds only an index and no view, so sharing one instance across activity
     * instances keeps no screen referenced.
     */
    val faqTipListener = DebugActivityCheckedListener(0)
    val shareTextListener = DebugActivityCheckedListener(1)
    val guideListener = DebugActivityCheckedListener(2)
    val abTestListener = DebugActivityCheckedListener(3)
    val essayEnglishListener = DebugActivityCheckedListener(4)
    val alwaysShowRateListener = DebugActivityCheckedListener(5)
  }

  /**
   * buttonView is ignored; only the index decides which flag changes.
   */
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    when (index) {
      0 -> AdSource.alwaysShowFaqTip = isChecked
      1 -> AdSource.shareUseText = isChecked
      2 -> AdSource.alwaysShowGuide = isChecked
      3 -> AdSource.abTest = isChecked
      4 -> AdSource.essayDefaultUseEnglish = isChecked
      5 -> AdSource.alwaysShowRate = isChecked
    }
  }
}
