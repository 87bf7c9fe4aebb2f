/*
 * Collects settings row items, with styling shared by the whole group: colors, typefaces, gravity,
 * background, divider, spacing, corner radius and gradient or line colors. An optional
 * RowViewFactory turns each item into a BaseRowView. Items keep the order they are added in.
 * addItem and most setters return this for chaining.
 */
package ui.rows.items;

import android.graphics.Typeface;
import android.view.Gravity;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.peppa.widget.setting.base.BaseRowView;

import java.util.ArrayList;

import ui.rows.BaseRowItem;

public class RowGroup {
    public int titleRes;
    public RowViewFactory rowViewFactory;

    public int titleColor = -1;
    public Typeface titleTypeface = null;
    //subtext
    public int subtitleColor = 0;
    public int subtitleColorRes = -1;
    public Typeface subtitleTypeface = null;
    //value
    public int iconPadding = 0;
    public int valueColor = -1;
    public Typeface valueTypeface = null;


    public int gravity = Gravity.NO_GRAVITY;
    public int titleColorRes = -1;
    public Typeface typeface = null;


    public int layoutRes;
    /**
     * Holds a color resource id, not a color value; getBackgroundRes and setBackgroundRes read and
     * write this field.
     */
    public int backgroundColor = R.color.setting_background_color;
    public boolean showDivider = false;
    public boolean hasSpacing = true;
    public int cornerRadius;
    public int iconRes = -1;
    public boolean clickable = true;
    public int startColor = -1;
    public int endColor = -1;
    public int lineColor = -1;
    public int selectedColor = -1;

    /**
     * Creates the list on the first call, so items stays null for a group with no items, and
     * readers must check for null. Adding the same item twice keeps both entries.
     */
    public RowGroup addItem(BaseRowItem item) {
        if (items == null)
            items = new ArrayList<>();
        items.add(item);
        return this;
    }


    public ArrayList<BaseRowItem> items;

    public RowGroup setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public RowGroup setHasSpacing(boolean hasSpacing) {
        this.hasSpacing = hasSpacing;
        return this;
    }

    public RowGroup setRowViewFactory(RowViewFactory rowViewFactory) {
        this.rowViewFactory = rowViewFactory;
        return this;
    }

    public RowGroup cornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public int getBackgroundRes() {
        return backgroundColor;
    }

    /**
     * Unlike the other setters, this returns nothing, so it cannot be part of a chain.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundColor = backgroundRes;
    }


    /**
     * Builds the view for one item; a group holds a single factory for all its items.
     */
    public interface RowViewFactory {
        BaseRowView createRowView(BaseRowItem baseRowItem);
    }

}
