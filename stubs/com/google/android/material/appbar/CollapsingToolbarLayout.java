// Stand-in for Material Components' CollapsingToolbarLayout (an AAR): a FrameLayout that holds
// its content scrim colour and draws it over its children while it is fully collapsed (its
// visible height no more than its minimum height).
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private int scrimColor;
    private boolean hasScrim;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentScrimColor(int color) {
        scrimColor = color;
        hasScrim = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hasScrim && getMinimumHeight() > 0 && getHeight() <= getMinimumHeight()) {
            canvas.drawColor(scrimColor);
        }
    }
}
