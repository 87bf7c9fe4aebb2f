/*
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager (androidx.recyclerview AAR):
 * stacks the RecyclerView's children in one column (VERTICAL) or one row (HORIZONTAL).
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Lays out every child, whether or not it falls in the visible area, and ignores the
        // recycler and state; the library's manager fills only the visible area plus extra space
        // and recycles the rest.
        int count = getChildCount();
        boolean rtl = isLayoutRTL();
        int offset = mOrientation == VERTICAL ? getPaddingTop() : rtl ? getWidth() - getPaddingRight() : getPaddingLeft();
        for (int n = 0; n < count; n++) {
            View child = getChildAt(mReverseLayout ? count - 1 - n : n);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (mOrientation == VERTICAL) {
                int left = rtl ? getWidth() - getPaddingRight() - w : getPaddingLeft();
                layoutDecoratedWithMargins(child, left, offset, left + w, offset + h);
                offset += h;
            } else if (rtl) {
                layoutDecoratedWithMargins(child, offset - w, getPaddingTop(), offset, getPaddingTop() + h);
                offset -= w;
            } else {
                layoutDecoratedWithMargins(child, offset, getPaddingTop(), offset + w, getPaddingTop() + h);
                offset += w;
            }
        }
    }
}
