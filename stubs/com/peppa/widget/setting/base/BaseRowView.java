/*
 * Stand-in for com.peppa.widget.setting.base.BaseRowView (the settings-row widget library, not
 * served by Maven Central): a row of the settings list that shows one row item.
 */
package com.peppa.widget.setting.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ui.rows.BaseRowItem;

public abstract class BaseRowView<T extends BaseRowItem> extends LinearLayout {
    public BaseRowView(Context context) {
        this(context, null, 0);
    }

    public BaseRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the item in this row. */
    public abstract void bindData(T item);
}
