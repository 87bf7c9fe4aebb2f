package app.tracker.chart;

import android.view.MotionEvent;

import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Gesture callbacks for the tracker chart. Only the gesture-start callback does anything; all other
 * events are ignored.
 */
public final class TrackerChartGestureListener implements OnChartGestureListener {
    public final TrackerChartLayout chartLayout;

    public TrackerChartGestureListener(TrackerChartLayout chartLayout) {
        this.chartLayout = chartLayout;
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartScale(MotionEvent me, float x, float y) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Clears any highlight when a gesture starts, so a stale marker does not stay on screen.
        chartLayout.trackerChart.highlightValue((Highlight) null, false);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }
}
