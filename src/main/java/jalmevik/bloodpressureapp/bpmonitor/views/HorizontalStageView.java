/*
 * Draws a horizontal bar of rounded colour segments, one per blood pressure stage. It outlines the
 * current stage in white and points a white triangle down at it from above. onMeasure computes
 * each segment's left and right edges into segmentBounds, along with the row height, and onDraw
 * reads those values, so drawing relies on an earlier measure pass. setStage stores the index and
 * asks for a new layout and a redraw.
 */
package jalmevik.bloodpressureapp.bpmonitor.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import kotlin.LazyKt;

import app.knowledge.BloodPressureStage;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalStageView extends View {
    public final Lazy densityLazy;
    public float currentY;
    public final Lazy markerPaintLazy;
    public final Lazy renderPaintLazy;
    /**
     * Holds two entries per stage: the left edge at 2*i and the right edge at 2*i+1.
     */
    public final float[] segmentBounds;
    /**
     * onMeasure fills only six segment widths and onDraw takes colours from a six-item list, so
     * both loops rely on stageCount being at most six.
     */
    public final int stageCount;

    public float totalHeight;
    /**
     * Each of the five gaps between segments takes this fraction of the width, so at 0.009 the
     * gaps use 4.5% of it.
     */
    public float scale = 0.009F;
    /**
     * Used as pixels for the side offset, where the segments start at x = margin and the value is
     * cast to int for padding. It is used as dp, through dpToPx, for the row height and the marker
     * size.
     */
    public float margin = 12F;
    public int width;
    public float rowHeight;
    public float gap;
    /** Stage Index Begin With 0. */
    public int stage;

    public HorizontalStageView(Context context) {
      this(context, null);
    }

    public HorizontalStageView(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, 0);
    }

    public HorizontalStageView(final Context context, AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
      Intrinsics.checkNotNullParameter(context, "context");

      this.densityLazy = LazyKt.lazy(new Function0<Float>() {
        @Override
        public Float invoke() {
          Resources resources = context.getResources();
          Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
          return resources.getDisplayMetrics().density;
        }
      });

      this.stageCount = BloodPressureStage.values().length;
      this.segmentBounds = new float[(this.stageCount * 2)];

      this.renderPaintLazy = LazyKt.lazy(PaintFactory.renderPaintFactory);
      this.markerPaintLazy = LazyKt.lazy(PaintFactory.markerPaintFactory);
    }

    private final float getDensity() {
      return ((Number) this.densityLazy.getValue()).floatValue();
    }

    private final Paint getMarkerPaint() {
      return (Paint) this.markerPaintLazy.getValue();
    }

    private final Paint getRenderPaint() {
      return (Paint) this.renderPaintLazy.getValue();
    }

    public final float dpToPx(float dp) {
      // The 0.5 rounding term is added but the result stays a float. For example, density 2 and 12
      // dp give 24.5 px, not 24.
      return (getDensity() * dp) + 0.5f;
    }

    public final int getStage() {
      return this.stage;
    }

    /** {@inheritDoc} */
    public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);

      // reset
      currentY = dpToPx((margin + 4));

      // render
      ArrayList<BloodPressureStage> list = new ArrayList<>();
      BloodPressureStage[] values = BloodPressureStage.values();
      for (int i = 0; i < 6; i++) {
        list.add(values[i]);
      }
      // The row is drawn from y = dpToPx(margin + 4), leaving room for the marker above it. Each
      // segment takes its stage's colour and a corner radius of half the row height, which gives
      // it pill-shaped ends.
      int index = 0;
      int size = this.stageCount;
      while (index < size) {
        getRenderPaint().setStyle(Paint.Style.FILL);
        getRenderPaint().setColor(ResourcesCompat.getColor(getContext()
          .getResources(), list.get(index).getColorRes(), null));
        RectF segmentRect = new RectF(segmentBounds[(index * 2)], currentY, segmentBounds[(index * 2) + 1],
          rowHeight + currentY);
        float radius = segmentRect.height() / 2;
        canvas.drawRoundRect(segmentRect, radius, segmentRect.height() / 2, getRenderPaint());
        index++;
      }
      // currentY now sits at the bar's bottom, so stageRect reaches back up one rowHeight to cover
      // the same row as the fills.
      currentY += rowHeight;

      RectF stageRect = new RectF(segmentBounds[(stage * 2)], currentY - rowHeight, segmentBounds[(stage * 2) + 1], currentY);

      float centerX = (segmentBounds[(stage * 2)] + segmentBounds[(stage * 2) + 1]) / 2;

      getRenderPaint().setStyle(Paint.Style.STROKE);
      getRenderPaint().setStrokeWidth(4f);
      // -1 is opaque white as an ARGB int. The 4 px stroke outlines the current stage over its
      // fill.
      getRenderPaint().setColor(-1);
      float stageRadius = stageRect.height() / 2;
      canvas.drawRoundRect(stageRect, stageRadius, stageRect.height() / 2, getRenderPaint());

      currentY = 0.0f;
      getMarkerPaint().setStyle(Paint.Style.FILL);
      getMarkerPaint().setDither(true);
      getMarkerPaint().setColor(-1);
      // The triangle's tip is at (centerX, markerHeight) and its base runs from centerX - half to
      // centerX + half at y = half. With density 2 and margin 12, the tip lands at 24.5 px, above
      // the bar top at 32.5 px. The filled shape comes from the second subpath, which the fill
      // closes.
      float markerHeight = dpToPx(margin);
      float halfMarker = markerHeight / 2;
      float markerLeft = centerX - halfMarker;
      Path path = new Path();
      path.moveTo(centerX, markerHeight);
      path.lineTo(markerLeft, halfMarker);
      path.moveTo(centerX, markerHeight);
      path.lineTo(centerX + halfMarker, halfMarker);
      path.lineTo(markerLeft, halfMarker);
      canvas.drawPath(path, getMarkerPaint());
    }

    /** {@inheritDoc} */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Measured width minus margin on each side; for example, 1000 px with margin 12 gives 976.
      // When the measured value is zero or less, it falls back to getWidth().
      width = getMeasuredWidth() - ((int) margin * 2);
      if (width <= 0) {
        width = getWidth() - ((int) margin * 2);
      }
      float gapScale = scale;
      // The share left after five gaps is 1 - 5 × 0.009 = 0.955. The six fractions sum to 1, with
      // the outer two at about 0.108 and the middle four at about 0.196. At width 976 this gives
      // outer segments of about 100.5 px, middle segments of about 182.8 px and gaps of 8.784 px,
      // together filling 976.
      float remaining = 1.0f - (gapScale * 5);
      float[] fractions = {remaining * 0.10784314F, remaining * 0.19607843F, remaining * 0.19607843F, remaining * 0.19607843F, remaining * 0.19607843F, remaining * 0.10784314F};
      float[] segmentWidths = new float[6];
      for (int i = 0; i < 6; i++) {
        segmentWidths[i] = fractions[i] * ((float) width);
      }
      rowHeight = dpToPx(margin);
      gap = ((float) width) * gapScale;
      float segmentLeft = margin;
      for (int i = 0; i < this.stageCount; i++) {
        segmentBounds[i * 2] = segmentLeft;
        int rightIndex = (i * 2) + 1;
        segmentBounds[rightIndex] = segmentLeft + segmentWidths[i];
        segmentLeft += segmentWidths[i] + gap;
      }
      // With rowHeight 24.5 this gives 73.5, reported as 74, which holds the bar from 32.5 to 57
      // px and the marker above it.
      totalHeight = rowHeight * 3.0f;
      // The +1 covers the part lost when the float height is truncated. The margins are added back
      // to the width, as the segments start at margin and span width.
      setMeasuredDimension(width + ((int) margin * 2), ((int) totalHeight) + 1);
    }

    /**
     * The stage must lie in 0 to stageCount - 1, since onDraw reads segmentBounds[2*stage+1].
     * requestLayout remeasures, and postInvalidate schedules the redraw, which also works off the
     * UI thread.
     */
    public final void setStage(int stage) {
      this.stage = stage;
      requestLayout();
      postInvalidate();
    }
}
