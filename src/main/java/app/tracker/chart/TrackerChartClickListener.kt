/*
 * Opens the rating dialog, with an empty callback, on the activity hosting the chart layout when
 * the view is clicked.
 */
package app.tracker.chart

import android.app.Activity
import android.view.View
import app.rating.dialog.RatingDialog
import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout

internal class TrackerChartClickListener(
    private val layout: TrackerChartLayout): View.OnClickListener {

    override fun onClick(view: View) {
        // The layout's context must be an Activity, or this cast throws.
        val activity = layout.context as Activity
        RatingDialog.INSTANCE.show(activity) { }
    }
}
