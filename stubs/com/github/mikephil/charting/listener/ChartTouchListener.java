// Stand-in for MPAndroidChart's ChartTouchListener (com.github.mikephil.charting.listener), which is
// not served from Maven Central. Only its gesture names are used; BarChart handles the touches.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
