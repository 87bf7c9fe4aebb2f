/*
 * Sets the layout's tracker chart to VISIBLE when run; it holds no other state, so running it
 * again changes nothing further.
 */
package app.tracker.chart;

import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;

public final class ShowChartRunnable implements Runnable {
    public final TrackerChartLayout layout;

    public ShowChartRunnable(TrackerChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.layout.trackerChart.setVisibility(View.VISIBLE);
    }
}
