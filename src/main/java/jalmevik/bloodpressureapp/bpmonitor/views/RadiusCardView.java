/*
 * A CardView whose four corners each take their own radius, read from layout attributes in the
 * constructor. The card's built-in radius is set to zero and its background replaced by a plain
 * ColorDrawable. On every draw, a rounded-rectangle path built from the four radii clips the
 * canvas before the card content is drawn.
 */
package jalmevik.bloodpressureapp.bpmonitor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.main.core.CardStyleables;

public class RadiusCardView extends CardView {

    public float topLeftRadius = 1.0f;
    public float topRightRadius = 1.0f;
    public float bottomRightRadius = 1.0f;
    public float bottomLeftRadius = 1.0f;
    public final Path clipPath = new Path();

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Corners are clipped in onDraw instead of by the card's own radius
        this.setRadius(0F);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, CardStyleables.RadiusCardView);
        // Index order follows the CardStyleables.RadiusCardView array: 0 bottom-left, 1
        // bottom-right, 2 top-left, 3 top-right. A missing attribute gives 1 pixel.
        this.topLeftRadius = typedArray.getDimension(2, 1.0f);
        this.topRightRadius = typedArray.getDimension(3, 1.0f);
        this.bottomRightRadius = typedArray.getDimension(1, 1.0f);
        this.bottomLeftRadius = typedArray.getDimension(0, 1.0f);
        typedArray.recycle();

        this.setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is a field reused across draws, so it is reset before the current bounds are
        // added.
        clipPath.reset();
        // addRoundRect takes x and y radius pairs clockwise from top-left. Each corner fills both
        // slots of its pair, so every corner is circular; for example, topLeftRadius 16 sets
        // indices 0 and 1 to 16.
        float[] radius = new float[8];
        radius[1] = radius[0] = topLeftRadius;
        radius[3] = radius[2] = topRightRadius;
        radius[5] = radius[4] = bottomRightRadius;
        radius[7] = radius[6] = bottomLeftRadius;
        clipPath.addRoundRect(getRectF(), radius, Path.Direction.CW);
        // INTERSECT keeps only drawing inside both the current clip and the rounded path, so
        // anything the card draws past a corner is cut away.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
