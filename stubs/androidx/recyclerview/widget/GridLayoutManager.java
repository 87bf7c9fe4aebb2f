/*
 * Stand-in for androidx.recyclerview.widget.GridLayoutManager (androidx.recyclerview AAR): places
 * the children in spanCount equal columns (VERTICAL) or rows (HORIZONTAL), one item a span.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        // A count below 1 becomes 1 in this stub, while androidx throws IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This stub does not use the recycler or state: only children already attached are
        // measured and placed, unlike androidx, which gets each item's view from the recycler by
        // adapter position.
        boolean vertical = mOrientation == VERTICAL;
        int cross = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int count = getChildCount();
        int offset = vertical ? getPaddingTop() : getPaddingLeft();
        for (int start = 0; start < count; start += mSpanCount) {
            int lineSize = 0;
            int end = Math.min(count, start + mSpanCount);
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                int span = i - start;
                int cellStart = cross * span / mSpanCount;
                int cellSize = cross * (span + 1) / mSpanCount - cellStart;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int savedWidth = lp.width;
                int savedHeight = lp.height;
                if (vertical) {
                    lp.width = Math.max(0, cellSize - lp.leftMargin - lp.rightMargin);
                } else {
                    lp.height = Math.max(0, cellSize - lp.topMargin - lp.bottomMargin);
                }
                measureChildWithMargins(child, 0, 0);
                lp.width = savedWidth;
                lp.height = savedHeight;
                int w = getDecoratedMeasuredWidth(child);
                int h = getDecoratedMeasuredHeight(child);
                if (vertical) {
                    int left = getPaddingLeft() + cellStart;
                    layoutDecoratedWithMargins(child, left, offset, left + w, offset + h);
                    lineSize = Math.max(lineSize, h);
                } else {
                    int top = getPaddingTop() + cellStart;
                    layoutDecoratedWithMargins(child, offset, top, offset + w, top + h);
                    lineSize = Math.max(lineSize, w);
                }
            }
            offset += lineSize;
        }
    }
}
