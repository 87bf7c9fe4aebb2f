/*
 * Draws the chart's x-axis labels and axis line, adding a row of extra text labels above the plot
 * area. For the four single-sided positions it delegates to the base drawLabels at the matching
 * edge; for any other position it draws each LabelEntry's text above the content top, thinning
 * them when many x units are visible, then the regular labels along the bottom. The entries list
 * is public and shared with the chart layout, which clears it before each data reload.
 */
package app.tracker.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class DoubleXLabelAxisRenderer extends XAxisRenderer {

    /**
     * Extra labels by x value; entries with empty text are skipped when drawing.
     */
    public final List<LabelEntry> entries = new ArrayList<>();
    public boolean rightAligned = false;
    public final Context context;
    /**
     * Separate paint for the extra labels so the base label paint keeps the axis style.
     */
    public final Paint paint;

    public DoubleXLabelAxisRenderer(Context context, boolean rightAligned, ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        this.context = context;
        this.rightAligned = rightAligned;

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;
        // The axis y offset, the vertical gap between the content edge and the labels.
        float xoffset = mXAxis.getYOffset();

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());

        // Anchor for drawLabels: x 0.5 centers each label on its tick, y 1 puts text above the
        // given y and y 0 below it.
        MPPointF pointF = MPPointF.getInstance(0.0f, 0.0f);
        pointF.x = 0.5f;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - xoffset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() + xoffset + mXAxis.mLabelRotatedHeight, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + xoffset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() - xoffset - mXAxis.mLabelRotatedHeight, pointF);
        } else {
            // Reached for BOTH_SIDED, the remaining XAxisPosition value.
            pointF.y = 1.0f;

            if (entries != null && entries.size() > 0) {
                float[] pts = new float[4];

                // Roughly the x units on screen: axis range over the zoom factor. Example: 250
                // visible units give step (int)(2.5 + 1) = 3, so every third entry is drawn.
                float desireCount = mAxis.mAxisRange / mViewPortHandler.getScaleX();
                // skip labels when too many entries are visible at once
                int step = desireCount > 100 ? (int)(desireCount / 100 + 1) : 1;

                for (int i = 0; i < entries.size(); i+=step) {
                    LabelEntry entry = entries.get(i);
                    pts[0] = entry.value;
                    pts[2] = entry.value;
                    // Only the x values matter here; the y slots are then overwritten with the
                    // content top and bottom pixels.
                    this.mTrans.pointValuesToPixel(pts);
                    pts[1] = mViewPortHandler.contentTop();
                    pts[3] = mViewPortHandler.contentBottom();

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(entry.color);
                    paint.setStrokeWidth(0.5f);

                    if (entry.label != null && !entry.label.equals("")) {
                        String labelText = entry.label;

                        // Without a Context the paint keeps whatever typeface it already had.
                        if (context != null)
                            paint.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));

                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setPathEffect(null);
                        paint.setColor(Color.WHITE);
                        final float labelTextSize = Utils.convertDpToPixel(10);
                        paint.setTextSize(labelTextSize);
                        paint.setAntiAlias(true);

                        float padY = 5;

                        float labelPadY = Utils.convertDpToPixel(padY);

                        // Rough centering: taking each character as about half the text size wide,
                        // a quarter of length times size is half the label width; a 4-character
                        // label shifts left by one text size.
                        float labelOffsetX = labelTextSize * labelText.length() / 4.0f;

                        // y sits 5 dp above the content top, putting the extra labels in the
                        // margin over the bars.
                        float x = pts[0] - labelOffsetX, y = mViewPortHandler.contentTop() - labelPadY;

                        // Labels whose left edge falls outside the content area horizontally are
                        // not drawn.
                        boolean available = x >= mViewPortHandler.contentLeft() && x < mViewPortHandler.contentRight();

                        if (available) {
                            c.drawText(labelText, x, y, paint);
                        }
                    }

                }
            }

            pointF.y = 0.0f;
            // Regular labels still go below the content, 5 px higher than the standard bottom
            // position.
            drawLabels(c, mViewPortHandler.contentBottom() + xoffset - 5, pointF);
        }
        MPPointF.recycleInstance(pointF);
    }


    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled())
            return;
        this.mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        this.mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        this.mAxisLinePaint.setPathEffect(null);
        // The top line is drawn for TOP and TOP_INSIDE; BOTH_SIDED gets only the bottom line
        // below.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            if (rightAligned)
                c.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), this.mAxisLinePaint);
            else
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), this.mAxisLinePaint);
        }

        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
            if (rightAligned)
                c.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), this.mAxisLinePaint);
            else
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), this.mAxisLinePaint);
        }
    }
}
