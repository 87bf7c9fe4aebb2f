/*
 * Stand-in for com.peppa.widget.setting.view.ContainerView (the settings-row widget library, not
 * served by Maven Central). build() turns the row groups into views: per group an optional header
 * and a rounded section holding one row per item, from the group's RowViewFactory when it makes
 * one, else a plain row (RangeRowItem: icon iconRes and title titleRes; TextRowItem: its summary).
 * A row's id is its item's id. A row view that handles its own clicks keeps them; on the others a
 * click goes to the item's own listener, else to this view's.
 * Sizes are in dp (text in sp); colours are colour resources.
 */
package com.peppa.widget.setting.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peppa.widget.setting.base.BaseRowView;

import java.util.ArrayList;
import java.util.List;

import ui.rows.BaseRowItem;
import ui.rows.items.RangeRowItem;
import ui.rows.items.RowGroup;
import ui.rows.items.RowItemListener;
import ui.rows.items.TextRowItem;

public class ContainerView extends LinearLayout {
    public List<RowGroup> items = new ArrayList<>();
    public RowItemListener listener;
    public int itemHeight = 56;
    public int itemPadding = 16;
    public int dividerMarginLeft;
    public int dividerMarginRight;
    public int headerSize = 14;
    public int titleSize = 16;
    public int headerColor = -1;
    public int dividerColor = -1;
    public Typeface headerStyle;
    public Typeface rightTextStyle;
    public Typeface titleStyle;

    public ContainerView(Context context) {
        this(context, null);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Makes the views for the groups in items, replacing any made before. */
    public void build() {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (RowGroup group : items) {
            if (group.titleRes != 0) {
                TextView header = new TextView(getContext());
                header.setText(group.titleRes);
                header.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerSize);
                if (headerColor != -1) {
                    header.setTextColor(getContext().getColor(headerColor));
                }
                if (headerStyle != null) {
                    header.setTypeface(headerStyle);
                }
                header.setPadding(dp(itemPadding), dp(itemPadding), dp(itemPadding), dp(itemPadding) / 2);
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout section = new LinearLayout(getContext());
            section.setOrientation(VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(group.backgroundColor != -1 && group.backgroundColor != 0
                    ? getContext().getColor(group.backgroundColor) : 0);
            background.setCornerRadius(dp(group.cornerRadius));
            section.setBackground(background);
            section.setClipToOutline(true);
            LayoutParams sectionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (group.hasSpacing) {
                sectionParams.topMargin = dp(itemPadding);
            }
            addView(section, sectionParams);
            if (group.items == null) {
                continue;
            }
            for (int i = 0; i < group.items.size(); i++) {
                BaseRowItem item = group.items.get(i);
                if (i > 0 && group.showDivider) {
                    View divider = new View(getContext());
                    if (dividerColor != -1) {
                        divider.setBackgroundColor(getContext().getColor(dividerColor));
                    }
                    LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2));
                    dividerParams.leftMargin = dp(dividerMarginLeft);
                    dividerParams.rightMargin = dp(dividerMarginRight);
                    section.addView(divider, dividerParams);
                }
                section.addView(createRow(group, item),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private View createRow(RowGroup group, final BaseRowItem item) {
        View row = null;
        if (group.rowViewFactory != null) {
            BaseRowView rowView = group.rowViewFactory.createRowView(item);
            if (rowView != null) {
                rowView.bindData(item);
                row = rowView;
            }
        }
        if (row == null) {
            row = createDefaultRow(item);
        }
        row.setId(item.id);
        if (row.hasOnClickListeners()) {
            return row;
        }
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.listener != null) {
                    item.listener.onItemChanged(item);
                } else if (listener != null) {
                    listener.onItemClick(item.id);
                }
            }
        });
        return row;
    }

    private View createDefaultRow(BaseRowItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(itemHeight));
        row.setPadding(dp(itemPadding), 0, dp(itemPadding), 0);
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        if (item.titleColor != -1) {
            text.setTextColor(getContext().getColor(item.titleColor));
        }
        if (item instanceof RangeRowItem) {
            RangeRowItem range = (RangeRowItem) item;
            if (range.iconRes != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(range.iconRes);
                LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                iconParams.rightMargin = dp(itemPadding);
                row.addView(icon, iconParams);
            }
            if (range.titleRes != 0) {
                text.setText(range.titleRes);
            }
            if (titleStyle != null) {
                text.setTypeface(titleStyle);
            }
        } else if (item instanceof TextRowItem) {
            row.setGravity(Gravity.CENTER);
            text.setText(((TextRowItem) item).summary);
            if (rightTextStyle != null) {
                text.setTypeface(rightTextStyle);
            }
        }
        row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (item instanceof TextRowItem) {
            text.setGravity(Gravity.CENTER);
        }
        return row;
    }

    /** The item with this id in the groups, or null. */
    public BaseRowItem findDescriptor(int id) {
        if (items == null) {
            return null;
        }
        for (RowGroup group : items) {
            if (group.items == null) {
                continue;
            }
            for (BaseRowItem item : group.items) {
                if (item.id == id) {
                    return item;
                }
            }
        }
        return null;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
