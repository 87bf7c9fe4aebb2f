// Stand-in for Material Components' ChipGroup (an AAR): a flow layout that wraps its children
// into rows, with horizontal and vertical spacing (8dp, Material's default) between them.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * There is no chip check or single-selection handling here, which Material's ChipGroup provides.
 */
public class ChipGroup extends ViewGroup {
    private final int spacingHorizontal;
    private final int spacingVertical;
    private int rowCount;

    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacing is fixed at 8dp: the chipSpacing XML attributes are ignored and there are no
        // setters, unlike Material's ChipGroup.
        int spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
        spacingHorizontal = spacing;
        spacingVertical = spacing;
    }

    public int getChipSpacingHorizontal() {
        return spacingHorizontal;
    }

    public int getChipSpacingVertical() {
        return spacingVertical;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowBottom = top;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = lp.getMarginStart() + child.getMeasuredWidth() + lp.getMarginEnd();
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top = rowBottom + spacingVertical;
            }
            rowBottom = Math.max(rowBottom, top + lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
            left += childWidth;
            usedWidth = Math.max(usedWidth, left);
            left += spacingHorizontal;
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        setMeasuredDimension(width, resolveSize(rowBottom + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows always run left to right, with start margins used as left margins, whereas
        // Material's flow layout mirrors them in right-to-left layouts.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowBottom = top;
        rowCount = getChildCount() == 0 ? 0 : 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = lp.getMarginStart() + child.getMeasuredWidth() + lp.getMarginEnd();
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top = rowBottom + spacingVertical;
                rowCount++;
            }
            int childLeft = left + lp.getMarginStart();
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            rowBottom = Math.max(rowBottom, childTop + child.getMeasuredHeight() + lp.bottomMargin);
            left += childWidth + spacingHorizontal;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
