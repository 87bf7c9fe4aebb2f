/*
 * Bottom-tab item built entirely in code: a FrameLayout holding a centred icon-over-title column,
 * an unread badge and a small new-arrival dot. The badge and dot sit toward the icon's upper right
 * through centre gravity plus left and bottom margins. Selection swaps the icon and the title
 * colour between the normal and selected resources given to the constructor. The badge text is the
 * only store of the unread count, which setUnreadCount writes and getUnreadCount parses back.
 */
package app.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;


public class TabItemView extends FrameLayout {

    public Context context;
    public ImageView icon;
    public TextView title;
    public TextView badge;
    public View newArrivalDot;
    /**
     * Stays -1 until setTabPosition is called.
     */
    public int tabPosition = -1;

    public int normalIconRes;
    public int selectedIconRes;
    public int normalColorRes;
    public int selectedColorRes;

    public TabItemView(Context context,
                       @DrawableRes int icon, @DrawableRes int selectedIcon,
                       @ColorRes int normalColor, @DrawableRes int selectedColor,
                       @FontRes int fontId,
                       CharSequence text,
                       boolean isNewArrival) {
        super(context, null, 0);
        this.context = context;
        this.normalIconRes = icon;
        this.selectedIconRes = selectedIcon;
        this.normalColorRes = normalColor;
        this.selectedColorRes = selectedColor;

        TypedArray typedArray = context.obtainStyledAttributes(new int[] {
                android.R.attr.selectableItemBackgroundBorderless
        });
        // The theme's borderless selectable background gives the touch feedback, and the
        // TypedArray is recycled once it has been read.
        Drawable background = typedArray.getDrawable(0);
        setBackgroundDrawable(background);
        typedArray.recycle();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        // 24dp icon size converted to pixels and truncated by the cast; e.g. density 2.0 gives
        // 48px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, getResources().getDisplayMetrics());
        this.icon = new ImageView(context);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        this.icon.setImageResource(icon);
        this.icon.setLayoutParams(iconLayoutParams);
        layout.addView(this.icon);

        this.title = new TextView(context);
        this.title.setText(text);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f,
                getResources().getDisplayMetrics());
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        this.title.setTypeface(ResourcesCompat.getFont(getContext(), fontId));
        // The title starts in the normal colour, and setSelected switches it later.
        this.title.setTextColor(ContextCompat.getColor(context, normalColor));
        this.title.setLayoutParams(textLayoutParams);
        layout.addView(this.title);
        addView(layout);

        int badgeSize = dpToPx(context, 20);
        int badgePadding = dpToPx(context, 5);
        this.badge = new TextView(context);
        this.badge.setMinWidth(badgeSize);
        this.badge.setTextColor(Color.WHITE);
        this.badge.setPadding(badgePadding, 0, badgePadding, 0);
        this.badge.setGravity(Gravity.CENTER);
        // A fixed 20dp height with a 20dp minimum width keeps a single digit square, while longer
        // text such as 99+ widens the badge.
        LayoutParams badgeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, badgeSize);
        badgeLayoutParams.gravity = Gravity.CENTER;
        // With centre gravity, the left margin shifts the badge right and the bottom margin lifts
        // it, placing it at the icon's upper right.
        badgeLayoutParams.leftMargin = dpToPx(context, 17);
        badgeLayoutParams.bottomMargin = dpToPx(context, 14);
        this.badge.setLayoutParams(badgeLayoutParams);
        // Hidden until setUnreadCount gets a positive count.
        this.badge.setVisibility(GONE);
        addView(this.badge);

        this.newArrivalDot = new View(context);
        int size = dpToPx(context, 4);
        LayoutParams dotLayoutParams = new LayoutParams(size, size);
        dotLayoutParams.gravity = Gravity.CENTER;
        dotLayoutParams.leftMargin = dpToPx(context, 9);
        dotLayoutParams.bottomMargin = dpToPx(context, 16);
        this.newArrivalDot.setLayoutParams(dotLayoutParams);
        // The dot is shown from the start only when isNewArrival is true; setNewArrival toggles it
        // later.
        this.newArrivalDot.setVisibility(isNewArrival ? VISIBLE : GONE);
        addView(this.newArrivalDot);
    }

    /**
     * Converts dp to pixels for this display and truncates; e.g. 5dp at density 1.5 gives 7.5,
     * stored as 7.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Reads the count back from the badge text: empty text gives 0, "99+" gives 99, and text that
     * does not parse gives 0 because the exception is swallowed.
     */
    public int getUnreadCount() {
        if (TextUtils.isEmpty(badge.getText())) {
            return 0;
        }
        if (badge.getText().toString().equals("99+")) {
            return 99;
        }

        int unreadCount = 0;
        try {
            unreadCount = Integer.valueOf(badge.getText().toString());
        } catch (Exception e) {
        }
        return unreadCount;
    }

    public void setNewArrival(boolean isShow) {
        newArrivalDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Zero or negative counts hide the badge and store "0"; counts above 99 show "99+", so e.g.
     * 150 reads back as 99.
     */
    public void setUnreadCount(int unreadCount) {
        if (unreadCount <= 0) {
            this.badge.setText(String.valueOf(0));
            this.badge.setVisibility(View.GONE);
            return;
        }
        this.badge.setVisibility(View.VISIBLE);
        if (unreadCount > 99) {
            this.badge.setText("99+");
        } else {
            this.badge.setText(String.valueOf(unreadCount));
        }
    }

    /**
     * super is called first, so the view's selected state is updated before the icon and title
     * colour are swapped.
     */
    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        if (isSelected) {
            this.icon.setImageResource(selectedIconRes);
            this.title.setTextColor(ContextCompat.getColor(context, selectedColorRes));
        } else {
            this.icon.setImageResource(normalIconRes);
            this.title.setTextColor(ContextCompat.getColor(context, normalColorRes));
        }
    }

    /**
     * Position 0 is marked selected as soon as it is set; other positions leave the current
     * selection unchanged.
     */
    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        if (tabPosition == 0) {
            setSelected(true);
        }
    }

}
