package app.tracker.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import j.e.a.a.j.q;
import j.e.a.a.k.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the x-axis labels and, for the fallback position, a set of extra labels placed above the
 * chart area at data x positions held in entries.
 */
public class DoubleXLabelAxisRenderer extends q {

    public final List<LabelEntry> entries = new ArrayList<>();
    public boolean rightAligned = false;
    public final Context context;
    public final Paint paint;

    public DoubleXLabelAxisRenderer(Context context, boolean rightAligned, k_2 viewPortHandler, j.e.a.a.c.i_2 xAxis, j.e.a.a.k.h_2 trans) {
        super(viewPortHandler, xAxis, trans);
        this.context = context;
        this.rightAligned = rightAligned;

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void h(Canvas c) {
        // Nothing is drawn when the axis is disabled or its labels are turned off.
        if (!h.a_4 || !h.u)
            return;
        float xoffset = h.c_3;

        e.setTypeface(h.d_4);
        e.setTextSize(h.e);
        e.setColor(h.f);

        // The point taken from the pool is recycled at the end of the method, so every branch must
        // fall through to that call.
        j.e.a.a.k.f pointF = j.e.a.a.k.f.b(0.0f, 0.0f);
        pointF.p = 0.5f;
        if (h.K == j.e.a.a.c.i_2.a.TOP) {
            pointF.q = 1.0f;
            f(c, a_4.b.top - xoffset, pointF);
        } else if (h.K == j.e.a.a.c.i_2.a.TOP_INSIDE) {
            pointF.q = 1.0f;
            f(c, a_4.b.top + xoffset + h.J, pointF);
        } else if (h.K == j.e.a.a.c.i_2.a.BOTTOM) {
            pointF.q = 0.0f;
            f(c, a_4.b.bottom + xoffset, pointF);
        } else if (h.K == j.e.a.a.c.i_2.a.BOTTOM_INSIDE) {
            pointF.q = 0.0f;
            f(c, a_4.b.bottom - xoffset - h.J, pointF);
        } else {
            pointF.q = 1.0f;

            if (entries != null && entries.size() > 0) {
                float[] pts = new float[4];

                // Ratio of the axis range to the viewport scale; when it passes 100, only every
                // step-th entry is drawn. For example, a ratio of 250 gives a step of 3.
                float desireCount = b_3.E / a_4.i;
                // skip labels when too many entries are visible at once
                int step = desireCount > 100 ? (int)(desireCount / 100 + 1) : 1;

                for (int i = 0; i < entries.size(); i+=step) {
                    LabelEntry entry = entries.get(i);
                    pts[0] = entry.value;
                    pts[2] = entry.value;
                    // The transform maps the x values in pts[0] and pts[2] from data space to
                    // pixels. The y values are filled in afterwards, so only the x values pass
                    // through the transform.
                    this.c.g(pts);
                    pts[1] = a_4.b.top;
                    pts[3] = a_4.b.bottom;

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(entry.color);
                    paint.setStrokeWidth(0.5f);

                    // Entries with an empty label draw nothing, although the stroke paint is still
                    // set up for them.
                    if (entry.label != null && !entry.label.equals("")) {
                        String labelText = entry.label;

                        if (context != null)
                            paint.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));

                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setPathEffect(null);
                        paint.setColor(Color.WHITE);
                        final float labelTextSize = j.e.a.a.k.j_2.d(10);
                        paint.setTextSize(labelTextSize);
                        paint.setAntiAlias(true);

                        float padY = 5;

                        float labelPadY = j.e.a.a.k.j_2.d(padY);

                        // This roughly centres the text on the x position by shifting it left. The
                        // text width is guessed as a quarter of the text size per character; for
                        // example, 8 characters at size 40 gives a shift of 80 px.
                        float labelOffsetX = labelTextSize * labelText.length() / 4.0f;

                        float x = pts[0] - labelOffsetX, y = a_4.b.top - labelPadY;

                        // Labels whose left edge starts outside the content area are skipped
                        // rather than clipped.
                        boolean available = x >= a_4.b.left && x < a_4.b.right;

                        if (available) {
                            c.drawText(labelText, x, y, paint);
                        }
                    }

                }
            }

            pointF.q = 0.0f;
            // After the extra labels, the normal labels are drawn below the content with a 5 px
            // smaller offset.
            f(c, a_4.b.bottom + xoffset - 5, pointF);
        }
        j.e.a.a.k.f.r.c(pointF);
    }


    @Override
    public void i(Canvas c) {
        if (!h.t || !h.a_4)
            return;
        this.f_2.setColor(h.j_3);
        this.f_2.setStrokeWidth(h.k);
        this.f_2.setPathEffect(null);
        if (h.K == j.e.a.a.c.i_2.a.TOP
                || h.K == j.e.a.a.c.i_2.a.TOP_INSIDE) {
            // When rightAligned is set, the line starts and ends at the same point, so it draws
            // with zero length.
            if (rightAligned)
                c.drawLine(a_4.b.right, a_4.b.top,
                        a_4.b.right, a_4.b.top, this.f_2);
            else
                c.drawLine(a_4.b.left, a_4.b.top,
                        a_4.b.right, a_4.b.top, this.f_2);
        }

        if (h.K == j.e.a.a.c.i_2.a.BOTTOM
                || h.K == j.e.a.a.c.i_2.a.BOTTOM_INSIDE
                || h.K == j.e.a.a.c.i_2.a.BOTH_SIDED) {
            if (rightAligned)
                c.drawLine(a_4.b.right, a_4.b.bottom,
                        a_4.b.right, a_4.b.bottom, this.f_2);
            else
                c.drawLine(a_4.b.left, a_4.b.bottom,
                        a_4.b.right, a_4.b.bottom, this.f_2);
        }
    }
}
