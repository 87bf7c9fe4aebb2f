/*
 * ImageSpan whose draw places the drawable so that its vertical centre matches the centre of the
 * line's text, working from the paint's font metrics rather than from ImageSpan's own alignment.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * ImageSpan which vertically center its drawable.
 */
public final class CenteredImageSpan
    extends ImageSpan
{
    public CenteredImageSpan(Drawable drawable)
    {
        super(drawable);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    @Override
    public void draw(Canvas canvas,
                     CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint)
    {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");

        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Intrinsics.checkNotNullExpressionValue(drawable, "b");
        // E.g. y=100, ascent=-40, descent=10, bounds.bottom=30: the text centre is (200-30)/2=85,
        // and subtracting half the height, 15, gives a top of 70.
        int transY = ((y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2);

        // save and restore undo the translate, so later drawing on the canvas is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
