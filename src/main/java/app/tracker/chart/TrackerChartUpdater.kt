/*
 * Rebuilds the tracker chart from barData when barData is not null, working on the layout held by
 * state rather than on the invoked argument.
 */
package app.tracker.chart

import android.graphics.Matrix
import android.view.View
import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import kotlin.jvm.internal.Lambda

internal class TrackerChartUpdater(
    private val state: ChartDataLoader,
    private val barData: BarData?):

    Lambda<Unit>(1), (TrackerChartLayout) -> Unit {

    override fun invoke(it: TrackerChartLayout) {
        val layout = state.layout
        val data = barData
        val mode = state.mode

        val axis = YAxis.AxisDependency.LEFT

        data?.let {

            layout.trackerChart.apply {
                // The chart stays hidden until the final viewport job runs, so the rescaling and
                // recentering are not shown midway.
                visibility  =   View.INVISIBLE
                clear()
                setData(data)
                setMaxVisibleValueCount(8)
                setVisibleXRange(8f, 8f)

                val m = Matrix()
                // The x scale grows with the number of timestamps; for example, 32 timestamps give
                // a scale of 2.
                val scaleAmount = layout.timestamps.size/16f

                m.postScale(scaleAmount, 1f) // shows more/less in x

                viewPortHandler.refresh(m, this, false)

                if (layout.lastOffset!=0f) {
                    centerViewTo(layout.lastOffset, 0f,
                        if (layout.useRightAxis) YAxis.AxisDependency.RIGHT else axis)

                    (renderer as TrackerBarChartRender).warmUpCount = mode

                    // Highlights the entry at lastOffset in data set 0.
                    highlightValue(layout.lastOffset, 0)
                }

                addViewportJob {
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
