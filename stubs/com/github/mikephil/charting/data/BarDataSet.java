// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), which is not served
// from Maven Central: the bars of one set, sorted by x, with their bounds and the lookup by x.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    protected List<BarEntry> mEntries;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    private int mStackSize = 1;
    private String mLabel;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mVisible = true;
    protected boolean mHighlightEnabled = true;
    // The value text is kept for drawValues, which the app's renderer never reaches.
    protected Typeface mValueTypeface;
    protected List<Integer> mValueColors = new ArrayList<>();
    protected float mValueTextSize = 17f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.mLabel = label;
        this.mEntries = yVals == null ? new ArrayList<BarEntry>() : yVals;
        mValueColors.add(Color.BLACK);
        for (BarEntry e : mEntries) {
            calcMinMax(e);
            if (e.getYVals() != null && e.getYVals().length > mStackSize) {
                mStackSize = e.getYVals().length;
            }
        }
    }

    /** A stacked bar spans from minus its negative sum to its positive sum. */
    protected void calcMinMax(BarEntry e) {
        if (e != null && !Float.isNaN(e.getY())) {
            if (e.getYVals() == null) {
                if (e.getY() < mYMin) {
                    mYMin = e.getY();
                }
                if (e.getY() > mYMax) {
                    mYMax = e.getY();
                }
            } else {
                if (-e.getNegativeSum() < mYMin) {
                    mYMin = -e.getNegativeSum();
                }
                if (e.getPositiveSum() > mYMax) {
                    mYMax = e.getPositiveSum();
                }
            }
            if (e.getX() < mXMin) {
                mXMin = e.getX();
            }
            if (e.getX() > mXMax) {
                mXMax = e.getX();
            }
        }
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public int getEntryIndex(Entry e) {
        return mEntries.indexOf(e);
    }

    /** The entry closest to xValue; among entries with that x, the one closest to y (NaN: the first). */
    @Override
    public BarEntry getEntryForXValue(float xValue, float closestToY) {
        int index = getEntryIndex(xValue, closestToY);
        if (index > -1) {
            return mEntries.get(index);
        }
        return null;
    }

    public List<BarEntry> getEntriesForXValue(float xValue) {
        List<BarEntry> entries = new ArrayList<>();
        for (BarEntry e : mEntries) {
            if (e.getX() == xValue) {
                entries.add(e);
            }
        }
        return entries;
    }

    /**
     * Always rounds to the nearest x; the library's matching lookup also takes a rounding mode
     * that can pick the next x above or below instead.
     */
    private int getEntryIndex(float xValue, float closestToY) {
        if (mEntries.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = mEntries.size() - 1;
        int closest = high;
        while (low < high) {
            int m = (low + high) / 2;
            final float d1 = mEntries.get(m).getX() - xValue;
            final float d2 = mEntries.get(m + 1).getX() - xValue;
            final float ad1 = Math.abs(d1);
            final float ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1;
            } else if (ad1 < ad2) {
                high = m;
            } else {
                if (d1 >= 0.0) {
                    high = m;
                } else {
                    low = m + 1;
                }
            }
            closest = high;
        }
        float closestXValue = mEntries.get(closest).getX();
        if (!Float.isNaN(closestToY)) {
            while (closest > 0 && mEntries.get(closest - 1).getX() == closestXValue) {
                closest -= 1;
            }
            float closestYValue = mEntries.get(closest).getY();
            int closestYIndex = closest;
            while (true) {
                closest += 1;
                if (closest >= mEntries.size()) {
                    break;
                }
                final Entry value = mEntries.get(closest);
                if (value.getX() != closestXValue) {
                    break;
                }
                if (Math.abs(value.getY() - closestToY) <= Math.abs(closestYValue - closestToY)) {
                    closestToY = value.getY();
                    closestYIndex = closest;
                }
            }
            closest = closestYIndex;
        }
        return closest;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public boolean isStacked() {
        return mStackSize > 1;
    }

    @Override
    public int getStackSize() {
        return mStackSize;
    }

    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }

    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    /** Takes dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }
}
