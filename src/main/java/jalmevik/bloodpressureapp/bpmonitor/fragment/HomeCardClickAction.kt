/*
 * Handles a home card click by its index: 0 and 1 switch tabs on a MainFragment target, and 2 and
 * 3 open EditRecordActivity without a record, using a HomeFragment target's activity.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity

class HomeCardClickAction(
    private val index: Int,
    private val target: Any
) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        when (index) {
            0 -> (target as MainFragment).showKnowledgeTab()
            1 -> (target as MainFragment).showTrackerTab()
            2 -> EditRecordActivity.launcher.launch(
                (target as HomeFragment).mActivity,
                null
            )

            3 -> EditRecordActivity.launcher.launch(
                (target as HomeFragment).mActivity,
                null
            )

            else -> throw NullPointerException()
        }
    }
}
