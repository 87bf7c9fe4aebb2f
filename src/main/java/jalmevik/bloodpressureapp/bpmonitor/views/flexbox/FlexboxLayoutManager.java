/*
 * Arranges the attached children, read through getChildCount and getChildAt, in two passes. The
 * first pass measures each visible child, packs children into FlexLines while a line's summed main
 * size stays within mainLimit, and records each index's line in flexboxHelper.indexToFlexLine. The
 * second pass places each line according to justifyContent and stacks the lines along the cross
 * axis, each line as deep as its largest item.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.flexbox;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

/**
 * The project's copy of flexbox's FlexboxLayoutManager: lays the items
 * out one after another along the main axis and wraps them into a new line when the next one does
 * not fit. Each line is placed by justifyContent; items keep their measured size.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    // Flex direction: 0 row, 1 row reversed, 2 column, 3 column reversed.
    public int flexDirection;

    // Justify content: 0 start, 1 end, 2 center, 3 space between, 4 space around, 5 space evenly.
    public int justifyContent;

    // Whether the layout runs right to left.
    public boolean isRtl;

    // The lines of the last layout.
    public List<FlexLine> flexLines = new ArrayList<>();

    // Maps an adapter position to its line's index in flexLines.
    public final FlexboxHelper flexboxHelper = new FlexboxHelper();

    /**
     * The context is not used. flexDirection and justifyContent start at 0, which means a row
     * starting at the start edge.
     */
    public FlexboxLayoutManager(Context context) {
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    public void setFlexDirection(int flexDirection) {
        // Only a real change asks for a new layout.
        if (this.flexDirection != flexDirection) {
            this.flexDirection = flexDirection;
            requestLayout();
        }
    }

    // Whether the main axis is horizontal (a row direction).
    public boolean isMainAxisDirectionHorizontal() {
        return flexDirection == 0 || flexDirection == 1;
    }

    @Override
    public boolean canScrollVertically() {
        // Rows wrap into lines stacked downward, so a row layout scrolls vertically and a column
        // layout scrolls horizontally.
        return isMainAxisDirectionHorizontal();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !isMainAxisDirectionHorizontal();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean horizontal = isMainAxisDirectionHorizontal();
        // Right-to-left only applies to rows. Columns always run top to bottom unless the
        // direction is reversed.
        isRtl = horizontal && isLayoutRTL();
        int count = getChildCount();
        flexLines.clear();
        flexboxHelper.indexToFlexLine = new int[count];
        int mainStart = horizontal ? getPaddingLeft() : getPaddingTop();
        // With an UNSPECIFIED measure mode the limit is Integer.MAX_VALUE, so nothing wraps.
        boolean bounded = (horizontal ? getWidthMode() : getHeightMode()) != View.MeasureSpec.UNSPECIFIED;
        int mainLimit = !bounded ? Integer.MAX_VALUE
                : horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int[] mains = new int[count];
        int[] crosses = new int[count];
        List<int[]> lineSizes = new ArrayList<>();
        FlexLine line = null;
        int[] size = null;
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            // A GONE child keeps main and cross sizes of 0 but still joins a line and counts in
            // itemCount.
            if (child.getVisibility() != View.GONE) {
                measureChildWithMargins(child, 0, 0);
                mains[index] = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
                crosses[index] = horizontal ? getDecoratedMeasuredHeight(child) : getDecoratedMeasuredWidth(child);
            }
            // A line is never left empty, so a child larger than mainLimit gets a line to itself.
            // For example, with a limit of 300 and widths 120, 120 and 100, the sum 240 still
            // fits, but 340 is over, so index 2 starts a new line.
            if (line == null || line.itemCount > 0 && size[0] + mains[index] > mainLimit) {
                line = new FlexLine();
                line.firstIndex = index;
                flexLines.add(line);
                size = new int[2];
                lineSizes.add(size);
            }
            line.itemCount++;
            line.lastIndex = index;
            size[0] += mains[index];
            size[1] = Math.max(size[1], crosses[index]);
            flexboxHelper.indexToFlexLine[index] = flexLines.size() - 1;
        }
        // For rows, row-reverse and right-to-left cancel each other out: direction 1 under RTL
        // flows left to right.
        boolean reversed = horizontal ? (flexDirection == 1) != isRtl : flexDirection == 3;
        int crossPos = horizontal ? getPaddingTop() : getPaddingLeft();
        for (int k = 0; k < flexLines.size(); k++) {
            FlexLine flexLine = flexLines.get(k);
            int lineMain = lineSizes.get(k)[0];
            // When the axis is unbounded, room equals the line's own size, so free is 0 and
            // justifyContent has no effect.
            int room = bounded ? mainLimit : lineMain;
            int free = room - lineMain;
            float start = 0;
            float gap = 0;
            switch (justifyContent) {
                case 1:
                    // free can be negative when an oversized child is alone on its line, which
                    // pushes it past the start edge.
                    start = free;
                    break;
                case 2:
                    start = free / 2f;
                    break;
                case 3:
                    // With 60 px free and 3 items, gap is 30 and the first item sits at the start.
                    gap = flexLine.itemCount > 1 && free > 0 ? free / (float) (flexLine.itemCount - 1) : 0;
                    break;
                case 4:
                    // With 60 px free and 3 items, gap is 20 and start is 10, half a gap at each
                    // end.
                    gap = free > 0 ? free / (float) flexLine.itemCount : 0;
                    start = gap / 2;
                    break;
                case 5:
                    // With 60 px free and 3 items, gap and start are both 15.
                    gap = free > 0 ? free / (float) (flexLine.itemCount + 1) : 0;
                    start = gap;
                    break;
                default:
                    break;
            }
            float rel = start;
            for (int index = flexLine.firstIndex; index <= flexLine.lastIndex; index++) {
                View child = getChildAt(index);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                // Reversed placement mirrors the offset from the far end. For example, with
                // mainStart 16, room 300, rel 0 and a 120 px item, main is 196, so the item spans
                // 196 to 316.
                int main = Math.round(reversed ? mainStart + room - rel - mains[index] : mainStart + rel);
                if (horizontal) {
                    layoutDecoratedWithMargins(child, main, crossPos, main + mains[index], crossPos + crosses[index]);
                } else {
                    layoutDecoratedWithMargins(child, crossPos, main, crossPos + crosses[index], main + mains[index]);
                }
                rel += mains[index] + gap;
            }
            // No spacing is added between lines.
            crossPos += lineSizes.get(k)[1];
        }
    }

    /** Flexbox's helper state that FlexboxItemDecoration reads: each position's line index. */
    public static final class FlexboxHelper {
        /**
         * Empty until the first layout, and replaced with a new array sized to the child count on
         * each layout.
         */
        public int[] indexToFlexLine = new int[0];
    }
}
