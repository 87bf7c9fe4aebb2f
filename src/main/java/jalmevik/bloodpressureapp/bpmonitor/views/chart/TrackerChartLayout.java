/*
 * A FrameLayout that inflates an MPAndroidChart BarChart and sets it up as a fixed-range chart of
 * blood pressure values, with a dashed value grid and custom date labels on the x axis. The
 * constructor turns off zooming and the legend, installs the marker, listeners and custom
 * renderers, and styles the axes. It then starts ChartDataLoader in the background, passing this
 * layout. In right-to-left languages the value axis, its renderer, formatter and transformer all
 * move to the right side. addXLabel relies on the constructor having created the x-axis renderer.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.chart;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Utils;

import app.tracker.chart.BloodPressureMarkerView;
import app.tracker.chart.ChartDataLoader;
import app.tracker.chart.DateAxisValueFormatter;
import app.tracker.chart.DoubleXLabelAxisRenderer;
import app.tracker.chart.TrackerBarChartRender;
import app.tracker.chart.LabelEntry;
import app.tracker.chart.TrackerChartClickListener;
import app.tracker.chart.TrackerChartGestureListener;

import app.locale.RtlUtils;

import java.util.ArrayList;
import java.util.List;


public final class TrackerChartLayout extends FrameLayout {
    public static final int ZERO_VALUE = 0;
    /**
     * Fixed at construction from the context's language direction; every left-or-right choice
     * below reads it.
     */
    public final boolean useRightAxis;
    public long lastUpdateTime;
    public float lastOffset;
    public List<Long> timestamps = new ArrayList<>();

    /**
     * Kept as a field so addXLabel can add entries to the same renderer that is installed as the
     * chart's x-axis renderer.
     */
    public DoubleXLabelAxisRenderer mDoubleXLabelAxisRenderer;

    public BarChart trackerChart;

    public TrackerChartLayout(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public TrackerChartLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TrackerChartLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // In right-to-left layouts the value axis is drawn on the right side
        this.useRightAxis = RtlUtils.isRtlLanguage(context);

        // Passing this as the root attaches the inflated layout to this view and returns it, so
        // the chart is looked up inside this layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_tracker_chart, this);
        this.trackerChart = (BarChart) layout.findViewById(R.id.bc_tracker);
        // Legend, description and no-data text are all turned off, so an empty chart shows nothing
        // but its grid and axes.
        this.trackerChart.getLegend().mEnabled = false;
        this.trackerChart.setDescription(null);
        this.trackerChart.setNoDataText("");
        this.trackerChart.setDrawGridBackground(true);
        // Colour 0 is fully transparent, so the grid area shows whatever lies behind the chart.
        this.trackerChart.setGridBackgroundColor(0);
        this.trackerChart.setDoubleTapToZoomEnabled(false);
        this.trackerChart.setHighlightPerDragEnabled(false);
        this.trackerChart.setScaleXEnabled(false);
        this.trackerChart.setScaleYEnabled(false);
        this.trackerChart.setScaleEnabled(false);
        // With all scaling turned off, fitScreen resets any viewport zoom so the chart always
        // starts at full width.
        this.trackerChart.fitScreen();
        // Both listeners receive this layout, so gesture and click handling can reach the chart
        // and the layout's fields.
        this.trackerChart.setOnChartGestureListener(new TrackerChartGestureListener(this));
        this.trackerChart.setOnClickListener(new TrackerChartClickListener(this));
        // LEFT is used for the x-axis transformer unless useRightAxis switches it to RIGHT.
        YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
        this.trackerChart.setMarker(new BloodPressureMarkerView(this.trackerChart, getContext()));
        this.trackerChart.setRenderer(new TrackerBarChartRender(getContext(), this.useRightAxis, this.trackerChart, this.trackerChart.getAnimator(), this.trackerChart.getViewPortHandler()));
        // The x-axis renderer gets the transformer of the active y axis, so label positions match
        // the side the values are plotted against.
        this.mDoubleXLabelAxisRenderer = new DoubleXLabelAxisRenderer(getContext(), this.useRightAxis, this.trackerChart.getViewPortHandler(), this.trackerChart.getXAxis(), this.trackerChart.getTransformer(this.useRightAxis ? YAxis.AxisDependency.RIGHT : axisDependency));
        this.trackerChart.setXAxisRenderer(this.mDoubleXLabelAxisRenderer);
        // Only the active side gets a fresh YAxisRenderer, built from that side's axis and
        // transformer.
        if (this.useRightAxis) {
            this.trackerChart.setRendererRightYAxis(new YAxisRenderer(this.trackerChart.getViewPortHandler(), this.trackerChart.getAxisRight(), this.trackerChart.mRightAxisTransformer));
        } else {
            this.trackerChart.setRendererLeftYAxis(new YAxisRenderer(this.trackerChart.getViewPortHandler(), this.trackerChart.getAxisLeft(), this.trackerChart.mLeftAxisTransformer));
        }
        if (this.useRightAxis) {
            AxisBase axisRight = this.trackerChart.getAxisRight();
            axisRight.mAxisValueFormatter = app.tracker.chart.YAxisFormatters.RIGHT_AXIS_FORMATTER;
        } else {
            AxisBase axisLeft = this.trackerChart.getAxisLeft();
            axisLeft.mAxisValueFormatter = app.tracker.chart.YAxisFormatters.LEFT_AXIS_FORMATTER;
        }
        AxisBase xAxis = this.trackerChart.getXAxis();
        xAxis.mAxisValueFormatter = new DateAxisValueFormatter(this);
        YAxis yAxis;
        // Exactly one y axis is enabled, and yAxis then points to it for all the styling below.
        if (this.useRightAxis) {
            ComponentBase axisLeft = this.trackerChart.getAxisLeft();
            axisLeft.mEnabled = false;
            ComponentBase axisRight2 = this.trackerChart.getAxisRight();
            axisRight2.mEnabled = true;
            yAxis = this.trackerChart.getAxisRight();
        } else {
            ComponentBase axisRight3 = this.trackerChart.getAxisRight();
            axisRight3.mEnabled = false;
            ComponentBase axisLeft2 = this.trackerChart.getAxisLeft();
            axisLeft2.mEnabled = true;
            yAxis = this.trackerChart.getAxisLeft();
        }
        yAxis.mGridColor = ContextCompat.getColor(getContext(), R.color.white_30);
        yAxis.mDrawGridLines = true;
        yAxis.mDrawAxisLine = false;
        // Dashes of 10 on and 10 off, starting at phase 0, make the grid lines dashed.
        yAxis.mGridDashPathEffect = new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f);
        // Five labels, clamped to the axis label limits, then forced
        int labelCount = 5 > yAxis.mAxisMaxLabels ? yAxis.mAxisMaxLabels : 5;
        // For example, if mAxisMaxLabels were 4, the count becomes 4, and it is raised only if it
        // falls below mAxisMinLabels.
        yAxis.mLabelCount = labelCount < yAxis.mAxisMinLabels ? yAxis.mAxisMinLabels : labelCount;
        yAxis.mForceLabels = false;
        yAxis.mForceLabels = true;
        // The range is fixed at 60 to 160. With five forced labels the marks fall at 60, 85, 110,
        // 135 and 160, each 25 apart.
        yAxis.setAxisMaximum(160.0f);
        yAxis.setAxisMinimum(60.0f);
        // One dp is converted to pixels so the grid line has the same physical width on any screen
        // density.
        yAxis.mGridLineWidth = Utils.convertDpToPixel(1.0f);
        yAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        yAxis.mDrawTopYLabelEntry = true;
        yAxis.mTypeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_regular);
        yAxis.mTextColor = ContextCompat.getColor(getContext(), R.color.white);
        yAxis.setTextSize(12.0f);
        XAxis xAxis2 = this.trackerChart.getXAxis();
        // BOTH_SIDED places x-axis labels along both the top and the bottom edge.
        xAxis2.mPosition = XAxis.XAxisPosition.BOTH_SIDED;
        xAxis2.mDrawAxisLine = false;
        xAxis2.mDrawGridLines = false;
        xAxis2.setTextSize(10.0f);
        xAxis2.mTypeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_regular);
        xAxis2.mTextColor = ContextCompat.getColor(getContext(), R.color.white);
        // Loading is started last, on a background thread, once the chart and both axes are fully
        // configured.
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new ChartDataLoader(this, false, null, 0), 1);
    }

    /**
     * Adds a label at the given x index to the x-axis renderer's entry list, coloured with
     * picker_divide. Entries only pile up: earlier labels are not removed, and a second label at
     * the same index is added alongside the first.
     */
    public final void addXLabel(int index, String label) {
        LabelEntry labelEntry = new LabelEntry(index);
        labelEntry.label = label;
        labelEntry.color = ContextCompat.getColor(getContext(), R.color.picker_divide);
        ContextCompat.getColor(getContext(), R.color.white);
        this.mDoubleXLabelAxisRenderer.entries.add(labelEntry);
    }
}
