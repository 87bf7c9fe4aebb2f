/*
 * Draws a stacked bar chart where each entry has two stacked values: the lower value is read as
 * diastolic, and the two values summed are read as systolic. drawDataSet paints only the upper
 * segment of each entry as a rounded bar. The bar's color is a BloodPressureStage chosen from
 * those readings, and both numbers are written around the bar of the last highlighted entry.
 * drawHighlighted first skips the passes counted by warmUpCount, then sets the highlight's draw
 * point at the top center of the bar and posts a message that clears the chart's highlight two
 * seconds later. The axis used for every transform follows rightAligned.
 */
package app.tracker.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import app.knowledge.BloodPressureStage
import jalmevik.bloodpressureapp.bpmonitor.R
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

internal class TrackerBarChartRender(private val context: Context,
                                     private val rightAligned: Boolean,
                                     chart: BarDataProvider,
                                     animator: ChartAnimator,
                                     viewPortHandler: ViewPortHandler) :

    BarChartRenderer(chart, animator, viewPortHandler) {

    private lateinit var barChart: BarChart
    private val handler: Handler
    private var lastHighlight: Highlight? = null
    /**
     * drawHighlighted returns early while this is below 2, so a value set from outside chooses how
     * many passes are skipped: 0 skips two, and 2 or more skips none.
     */
    var warmUpCount = 0

    init {
        // The provider must be a BarChart, otherwise this cast throws during construction.
        barChart = mChart as BarChart
        // Message 0 clears the chart's highlight on the main thread without notifying the
        // selection listener, and returning false lets the message go on to normal handling.
        handler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                0 -> barChart.highlightValue(null as Highlight?, false)
            }
            false
        }
    }

    /**
     * Left empty so this renderer draws no extras.
     */
    override fun drawExtras(c: Canvas) {

    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData
        if (indices.isEmpty()) return
        val high = indices[0]
        val set = barData.getDataSetByIndex(high.dataSetIndex)
        val e = set.getEntryForXValue(high.x, high.y)
        // the first highlight passes are skipped
        if (warmUpCount < 2) {
            warmUpCount++
            return
        }
        if (!isInBoundsX(e, set)) return
        val vals = e.yVals
        if (vals != null && vals.isNotEmpty()) {
            val trans = mChart.getTransformer(if (rightAligned) AxisDependency.RIGHT else AxisDependency.LEFT)
            // The summed stack is the top of the upper segment and becomes the highlight
            // rectangle's upper y, while vals[0] is its lower y.
            val y = vals[0] + vals[1]
            val width: Float = barData.barWidth / 2f
            prepareBarHighlight(e.x, y, vals[0], width, trans)
            val bounds = mBarRect
            high.k = false
            val x = bounds.centerX()
            val y1 = bounds.top
            high.setDraw(x, y1)
            // Each new highlight restarts the two-second timer, so the clear fires two seconds
            // after the latest highlight only.
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(0, 2000)
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(if (rightAligned) AxisDependency.RIGHT else AxisDependency.LEFT)
        val buffers = mBarBuffers ?: return
        val buffer: BarBuffer = buffers[index]
        // Phases fixed at 1 ignore the animator, so bars are laid out at full height.
        buffer.setPhases(1f, 1f)
        buffer.setInverted(mChart.isInverted(if (rightAligned) AxisDependency.RIGHT else AxisDependency.LEFT))
        // Bars are drawn at two thirds of the data's bar width, narrower than the highlight
        // rectangle, which uses the full width.
        buffer.setBarWidth(mChart.barData.barWidth * 0.666f)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        // each entry holds two stacked bars; only the upper one is drawn
        var j = 2 * 2
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4 * 2
                continue
            }
            // The loop stops at the first bar whose left edge lies past the viewport's right edge.
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break
            val left = buffer.buffer[j]
            val top = buffer.buffer[j + 1]
            val right = buffer.buffer[j + 2]
            val bottom = buffer.buffer[j + 3]
            val entry = (dataSet as BarDataSet).getEntryForIndex(j / 8) as BarEntry
            val vals = entry.yVals
            val color = if (vals != null && vals.isNotEmpty()) {
                // Example: yVals [70, 55] give sys 125 and dia 70, which is the elevated case. Sys
                // 110 with dia 85 misses the first three cases and lands in STAGE_HYPERTENSION_1.
                val sys = (vals[0] + vals[1]).toInt()
                val dia = vals[0].toInt()
                val stage = when {
                    sys in 90..119 && dia in 60..79 -> BloodPressureStage.STAGE_NORMAL
                    sys in 120..129 && dia in 60..79 -> BloodPressureStage.STAGE_ELEVATED
                    sys < 130 && dia < 80 -> BloodPressureStage.STAGE_HYPOTENSION
                    sys < 140 && dia < 90 -> BloodPressureStage.STAGE_HYPERTENSION_1
                    sys <= 180 && dia <= 120 -> BloodPressureStage.STAGE_HYPERTENSION_2
                    else -> BloodPressureStage.STAGE_HYPERTENSIVE
                }
                ResourcesCompat.getColor(context.resources, stage.colorRes, null)
            } else -1
            // Equal start and end colors make the gradient a solid fill.
            mRenderPaint.shader = LinearGradient(left, top, right, bottom, color, color, Shader.TileMode.CLAMP)
            val rect = RectF(left, top, right, bottom)
            // The corner radius is a fifth of the bar width, for example 6 px for a 30 px bar, and
            // it also offsets the value labels.
            val radius = rect.width() / 5f
            val path = Path()
            val corners = FloatArray(8) { radius }
            val direction = if (rightAligned) Path.Direction.CCW else Path.Direction.CW
            path.addRoundRect(rect, corners, direction)
            c.drawPath(path, mRenderPaint)
            val barChart = mChart as BarChart
            if (barChart.highlighted != null && barChart.highlighted.isNotEmpty()) {
                val highlight = barChart.highlighted[0]

                // lastHighlight changes only when the chart has a highlight at a new x. It keeps
                // the previous one after the highlight is cleared, so the labels stay on that bar.
                if (lastHighlight?.x ?: -1f != highlight.x) {
                    lastHighlight = highlight
                }
            }

            // update on highlight update
            lastHighlight?.let {
                if ((dataSet.getEntryForXValue(it.x, it.y) == entry) && (vals != null && vals.isNotEmpty())) {
                    mValuePaint.color = Color.WHITE
                    mValuePaint.textSize = rect.width() / 2f
                    mValuePaint.typeface = ResourcesCompat.getFont(context, R.font.montserrat_extra_bold)
                    val sys = (vals[0] + vals[1]).toInt().toString()
                    val dia = vals[0].toInt().toString()
                    // The systolic value is centered above the bar, one radius above its top.
                    c.drawText(sys, 0, sys.length, (rect.left + rect.right) / 2f, rect.top - radius, mValuePaint)
                    // Example: a chart height of 500 with x-axis label heights 30 and 0 gives a
                    // limit of 470. A bar bottom of 440, text size 15 and radius 6 give 458, so
                    // the diastolic value goes below the bar. Otherwise it is drawn inside the bar
                    // near its bottom, and only when the bar is taller than the text size plus the
                    // radius.
                    if (mValuePaint.textSize + rect.bottom + (radius / 2f) >=
                        barChart.height - barChart.xAxis.mLabelHeight - barChart.xAxis.mLabelRotatedHeight) {
                        if ((rect.bottom - rect.top) > (mValuePaint.textSize + radius))
                            c.drawText(dia, 0, dia.length, (rect.left + rect.right) / 2f, rect.bottom - radius, mValuePaint)
                    } else
                        c.drawText(dia, 0, dia.length, (rect.left + rect.right) / 2f, mValuePaint.textSize + rect.bottom + (radius / 2f), mValuePaint)
                }
            }
            j += 4 * 2
        }
    }
}
