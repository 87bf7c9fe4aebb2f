// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which is
// not served from Maven Central. The fields the app sets directly are public.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    public boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    public Typeface mTypeface = null;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    public int mTextColor = Color.BLACK;

    public float getXOffset() {
        return mXOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    /** Takes dp, clamped to 6..24, and keeps pixels. */
    public void setTextSize(float size) {
        if (size > 24f) {
            size = 24f;
        }
        if (size < 6f) {
            size = 6f;
        }
        mTextSize = Utils.convertDpToPixel(size);
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
