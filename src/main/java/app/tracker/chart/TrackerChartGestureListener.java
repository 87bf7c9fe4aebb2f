package app.tracker.chart;

import android.view.MotionEvent;

import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;

/**
 * Gesture callbacks for the tracker chart. Only the gesture-end callback does anything; all other
 * events are ignored.
 */
public final class TrackerChartGestureListener implements j.e.a.a.i.c {
    public final TrackerChartLayout chartLayout;

    public TrackerChartGestureListener(TrackerChartLayout chartLayout) {
        this.chartLayout = chartLayout;
    }

    @Override
    public void d(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me, float x, float y) {

    }

    @Override
    public void g(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void e(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me, j.e.a.a.i.b.a lastPerformedGesture) {
        // Clears any highlight when a gesture ends, so a stale marker does not stay on screen.
        chartLayout.trackerChart.m(null, false);
    }

    @Override
    public void h(MotionEvent me, j.e.a.a.i.b.a lastPerformedGesture) {

    }

    @Override
    public void f(MotionEvent me) {

    }

    @Override
    public void c(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }
}
