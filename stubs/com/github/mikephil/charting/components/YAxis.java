// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which is not
// served from Maven Central. The fields the app sets directly are public.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

/**
 * This class has no calculate of its own, so no top or bottom space in percent is added, unlike
 * MPAndroidChart's YAxis.
 */
public class YAxis extends AxisBase {
    private boolean mDrawBottomYLabelEntry = true;
    public boolean mDrawTopYLabelEntry = true;
    protected boolean mInverted = false;
    public YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private final AxisDependency mAxisDependency;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
        super();
        this.mAxisDependency = position;
        this.mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public boolean isDrawTopYLabelEntry() {
        return mDrawTopYLabelEntry;
    }

    public boolean isDrawBottomYLabelEntry() {
        return mDrawBottomYLabelEntry;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && getLabelPosition() == YAxisLabelPosition.OUTSIDE_CHART;
    }

    /** The width the labels take beside the content: the longest label and an x offset each side. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        String label = getLongestLabel();
        return (float) Utils.calcTextWidth(p, label) + getXOffset() * 2f;
    }
}
