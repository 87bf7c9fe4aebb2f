/*
 * Draws a star as a shape drawable and rebuilds it in the checked or unchecked colour each time
 * the state changes. The view is clickable but does not toggle itself; callers change the state
 * with setCheck.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One star of the rating dialog: a five-pointed star, filled gold when checked, grey when not.
 */
public class StarCheckView extends ImageView {
    private static final int COLOR_CHECKED = Color.parseColor("#FFC107");
    private static final int COLOR_UNCHECKED = Color.parseColor("#D8D8D8");

    private boolean check;

    public StarCheckView(Context context) {
        this(context, null);
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
        // Building the drawable in the constructor means an unchecked grey star shows before
        // setCheck is ever called.
        update();
    }

    public void setCheck(boolean check) {
        this.check = check;
        update();
    }

    public boolean isCheck() {
        return check;
    }

    private void update() {
        // The path is laid out in a 100 x 100 space, and PathShape scales it to the drawable's
        // bounds. FIT_CENTER keeps the 100 x 100 drawable square inside the view.
        ShapeDrawable star = new ShapeDrawable(new PathShape(starPath(), 100f, 100f));
        star.getPaint().setColor(check ? COLOR_CHECKED : COLOR_UNCHECKED);
        star.setIntrinsicWidth(100);
        star.setIntrinsicHeight(100);
        setImageDrawable(star);
    }

    // The points of a five-pointed star in a 100 x 100 box, outer radius 50, inner radius 20.
    private static Path starPath() {
        Path path = new Path();
        // Ten points alternate between outer and inner radius, 36 degrees apart, starting straight
        // up at minus 90 degrees. For example, i = 0 gives (50, 2), the top tip, and i = 1 gives
        // the inner point 36 degrees further round. The centre sits at y 52, so the star is drawn
        // two units lower than the box's centre.
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (52 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
