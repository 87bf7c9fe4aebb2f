/*
 * Stand-in for androidx.cardview.widget.CardView (androidx.cardview, an AAR that Maven cannot use).
 * A FrameLayout whose background is a rounded rectangle in the card colour, clipped to that
 * outline, with the elevation set. It reads no app:card* attributes (the committed
 * androidx/cardview/R.java holds stale ids); android:background sets the card colour.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mCard = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        // Any other background gives white, where the library picks a light or dark default from
        // the theme.
        mCard.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE);
        setBackground(mCard);
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        mCard.setCornerRadius(radius);
        invalidateOutline();
    }

    public float getRadius() {
        return mCard.getCornerRadius();
    }

    public void setCardBackgroundColor(int color) {
        mCard.setColor(color);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        mCard.setColor(color);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }
}
