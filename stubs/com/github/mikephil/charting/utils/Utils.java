// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils), which is not served from
// Maven Central: dp conversion and the text measuring and drawing the axis renderers use.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class Utils {
    private static DisplayMetrics mMetrics;
    private static final Rect mCalcTextHeightRect = new Rect();
    private static final Rect mDrawTextRectBuffer = new Rect();
    private static final Paint.FontMetrics mFontMetricsBuffer = new Paint.FontMetrics();

    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /** Before init, the value is returned unchanged, as the library does. */
    public static float convertDpToPixel(float dp) {
        if (mMetrics == null) {
            return dp;
        }
        return dp * mMetrics.density;
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = mCalcTextHeightRect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** Draws text so that the anchor point (fractions of its width and line height) sits at x, y. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor) {
        // Unlike the library's version, this takes no angle, so the text is never rotated.
        float drawOffsetX = 0.f;
        float drawOffsetY = 0.f;
        final float lineHeight = paint.getFontMetrics(mFontMetricsBuffer);
        paint.getTextBounds(text, 0, text.length(), mDrawTextRectBuffer);
        drawOffsetX -= mDrawTextRectBuffer.left;
        drawOffsetY += -mFontMetricsBuffer.ascent;
        final Paint.Align originalTextAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        drawOffsetX -= mDrawTextRectBuffer.width() * anchor.x;
        drawOffsetY -= lineHeight * anchor.y;
        c.drawText(text, drawOffsetX + x, drawOffsetY + y, paint);
        paint.setTextAlign(originalTextAlign);
    }
}
