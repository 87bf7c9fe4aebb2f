/*
 * Shows a popup over a highlighted stacked bar naming the blood pressure stage of that reading.
 * The bar stores diastolic as its lower segment and the systolic minus diastolic gap as its upper
 * one, so refreshContent adds them back into systolic, picks a BloodPressureStage by fixed
 * thresholds and shows its string resource, while getOffset places the popup above the bar.
 */
package app.tracker.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.knowledge.BloodPressureStage;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class BloodPressureMarkerView extends MarkerView {
    public final TextView contentText;
    public final ConstraintLayout contentLayout;
    public BarChart chart;

    public BloodPressureMarkerView(BarChart chart, Context context) {
        super(context, R.layout.custom_marker_view);
        contentText = (TextView) this.findViewById(R.id.tv_content);
        contentLayout = (ConstraintLayout) this.findViewById(R.id.cl_content);
        this.chart = chart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        BarEntry barEntry = (BarEntry) e;
        float[] vals = barEntry.getYVals();
        // Entries without stacked values, or highlights whose k flag is set, hide the popup
        // content instead.
        if (vals != null && vals.length > 0 && !highlight.k) {
            contentLayout.setVisibility(View.VISIBLE);
            Context context = getContext();
            // Example: stored values [80, 45] give systolic 125 and diastolic 80; fractional sums
            // are truncated by the int cast.
            int systolic = (int) (vals[0] + vals[1]);
            int diastolic = (int) vals[0];
            BloodPressureStage stage;
            if (90 <= systolic && systolic < 120 && 60 <= diastolic && diastolic < 80) {
                stage = BloodPressureStage.STAGE_NORMAL;
            } else if (120 <= systolic && systolic < 130 && 60 <= diastolic && diastolic < 80) {
                stage = BloodPressureStage.STAGE_ELEVATED;
            } else if (systolic < 130 && diastolic < 80) {
                stage = BloodPressureStage.STAGE_HYPOTENSION;
            } else if (systolic < 140 && diastolic < 90) {
                stage = BloodPressureStage.STAGE_HYPERTENSION_1;
            } else if (systolic <= 180 && diastolic <= 120) {
                stage = BloodPressureStage.STAGE_HYPERTENSION_2;
            } else {
                stage = BloodPressureStage.STAGE_HYPERTENSIVE;
            }
            contentText.setText(context.getString(stage.getStageName()));
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        // Called last so the base MarkerView measures and lays out the popup after its text and
        // visibility changed.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers horizontally, and lifts the popup by its height plus the chart's value text size
        // so it clears the number drawn on the bar.
        return new MPPointF(-(getWidth() / 2.0f), -getHeight() - chart.getRenderer().getPaintValues().getTextSize());
    }
}
