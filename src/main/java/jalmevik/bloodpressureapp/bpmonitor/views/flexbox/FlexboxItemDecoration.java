/*
 * Draws the theme's list divider between items laid out by a FlexboxLayoutManager and reserves
 * room for it. getItemOffsets reads the manager's flex lines, indexToFlexLine, flexDirection and
 * isRtl to decide two things: whether an item starts a line, and whether it sits in the first
 * line. It then adds a gap along the main axis between items of one line and a gap across the axis
 * between lines. onDraw paints horizontal and vertical strips around every attached child as
 * dividerMask allows. The parent's layout manager is cast to FlexboxLayoutManager in every path,
 * so offsets and drawing assume that manager's state is current.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.flexbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FlexboxItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only this one theme attribute is read, so index 0 of the resulting TypedArray is the
     * listDivider drawable.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * The intrinsic width and height of this drawable set both the reserved gap and the thickness
     * of the painted strip, so the two stay in step.
     */
    public Drawable divider;

    // Bit 1 enables horizontal dividers, bit 2 vertical ones.
    public int dividerMask;

    public FlexboxItemDecoration(Context context) {
        // The TypedArray is recycled right after the drawable is taken, because its pooled storage
        // must not be used afterwards.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // 3 sets both bit 1 and bit 2, so both divider kinds start enabled.
        dividerMask = 3;
    }


    public final boolean isHorizontalDividerEnabled() {
        // Example: dividerMask 2 gives 2 & 1 = 0, so horizontal dividers are off.
        return (dividerMask & 1) > 0;
    }


    public final boolean isVerticalDividerEnabled() {
        return (dividerMask & 2) > 0;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int childPosition = parent.getChildAdapterPosition(view);
        // The item at adapter position 0 returns without changes, so the first item gets no gap on
        // any side.
        if (childPosition == 0) {
            return;
        }

        if (!isHorizontalDividerEnabled() && !isVerticalDividerEnabled()) {
            // With both bits cleared, no space is reserved at all.
            outRect.set(0, 0, 0, 0);
        } else {
            FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
            // A missing manager throws here rather than failing later on a field access.
            Objects.requireNonNull(layoutManager);
            // Copies flexLines, leaving out lines whose itemCount is 0.
            List<FlexLine> flexLines = new ArrayList<>(layoutManager.flexLines
                    .size());
            for (int i = 0, size = layoutManager.flexLines.size(); i < size;
                 i++) {
                FlexLine flexLine = layoutManager.flexLines
                        .get(i);
                if (flexLine.itemCount == 0) {
                    continue;
                }
                flexLines.add(flexLine);
            }
            // flexDirection is only ever compared with 3, both here and in the drawing methods.
            int orientation = layoutManager.flexDirection;

            // Maps an adapter position to an index into flexLines, or -1 when there is none.
            int flexItemIndex = layoutManager.flexboxHelper.indexToFlexLine[childPosition];
            // An item starts a line when the line at its index begins (firstIndex) at this position,
            // or when the last kept line ends (lastIndex) just before it.
            boolean isFirstFlexItemInFlexLine = (flexItemIndex != -1
                    && !(flexItemIndex >= layoutManager.flexLines.size()
                    || layoutManager.flexLines.get(flexItemIndex).firstIndex != childPosition))
                    || childPosition == 0 || (flexLines.size() != 0
                    && flexLines.get(flexLines.size() - 1).lastIndex == childPosition - 1);

            // Every item after the first in a line is offset along the line by one divider. When
            // the main axis is horizontal the offset is the divider's width, otherwise its height.
            if (!isFirstFlexItemInFlexLine) {
                if (layoutManager.isMainAxisDirectionHorizontal()) {
                    if (!isVerticalDividerEnabled()) {
                        outRect.left = 0;
                        outRect.right = 0;
                    } else {
                        // When isRtl is set, the gap goes on the right instead of the left.
                        if (layoutManager.isRtl) {
                            outRect.right = divider.getIntrinsicWidth();
                            outRect.left = 0;
                        } else {
                            outRect.left = divider.getIntrinsicWidth();
                            outRect.right = 0;
                        }
                    }
                } else {
                    if (!isHorizontalDividerEnabled()) {
                        outRect.top = 0;
                        outRect.bottom = 0;
                    } else {
                        // With orientation 3, the gap between items of a line goes below each item
                        // instead of above it.
                        if (orientation == 3) {
                            outRect.bottom = divider.getIntrinsicHeight();
                            outRect.top = 0;
                        } else {
                            outRect.top = divider.getIntrinsicHeight();
                            outRect.bottom = 0;
                        }
                    }
                }
            }

            boolean isInFirstFlexLine = (flexLines.size() == 0
                    || layoutManager.flexboxHelper.indexToFlexLine[childPosition] == 0);
            if (!isInFirstFlexLine) {
                if (layoutManager.isMainAxisDirectionHorizontal()) {
                    if (!isHorizontalDividerEnabled()) {
                        outRect.top = 0;
                        outRect.bottom = 0;
                    } else {
                        outRect.top = divider.getIntrinsicHeight();
                        outRect.bottom = 0;
                    }
                } else {
                    if (!isVerticalDividerEnabled()) {
                        // Returning here leaves any main-axis offset set above unchanged, so only
                        // the cross-axis gap is skipped.
                        return;
                    }
                    if (layoutManager.isRtl) {
                        outRect.right = divider.getIntrinsicWidth();
                        outRect.left = 0;
                    } else {
                        outRect.left = divider.getIntrinsicWidth();
                        outRect.right = 0;
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the children are drawn, so the strips sit beneath the
        // item views.
        if (isHorizontalDividerEnabled()) {
            drawHorizontalDividers(canvas, parent);
        }
        if (isVerticalDividerEnabled()) {
            drawVerticalDividers(canvas, parent);
        }
    }

    /**
     * Draws a divider-height strip above each child, or below it when orientation is 3, spanning
     * the child plus its margins. When the main axis is horizontal the strip is widened by one divider
     * width toward the item gap and clamped to the parent. Example: left 100, leftMargin 8, width 4
     * gives max(100 - 8 - 4, parentLeft) = 88.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        final int orientation = layoutManager.flexDirection;
        // These parent bounds are used only to clamp a widened strip, never as the strip's own
        // edges.
        int parentLeft =
                parent.getLeft() - parent.getPaddingLeft();
        int parentRight = parent.getRight() + parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = 0;
            int bottom = 0;
            if (orientation == 3) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + divider.getIntrinsicHeight();
            } else {
                // Example: child top 50, topMargin 4 and divider height 2 give bottom 46 and top
                // 44, so the strip ends where the margin begins.
                bottom = child.getTop() - params.topMargin;
                top = bottom - divider.getIntrinsicHeight();
            }
            int left = 0;
            int right = 0;
            if (layoutManager.isMainAxisDirectionHorizontal()) {
                if (layoutManager.isRtl) {
                    // Example: right 200, rightMargin 8, divider width 4 and parentRight 210 give
                    // min(212, 210) = 210. Left then resets to the child's left margin edge.
                    left = child.getRight() + params.rightMargin;
                    right = Math
                            .min(left + divider.getIntrinsicWidth(), parentRight);
                    left = child.getLeft() - params.leftMargin;
                } else {
                    left = child.getLeft() - params.leftMargin;
                    left = Math.max(left - divider.getIntrinsicWidth(), parentLeft);
                    right = child.getRight() + params.rightMargin;
                }
            } else {
                // On a vertical main axis, the strip spans exactly the child plus its side
                // margins, with no widening.
                left = child.getLeft() - params.leftMargin;
                right = child.getRight() + params.rightMargin;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Draws a divider-width strip left of each child, or right of it when isRtl is set. On a
     * vertical main axis the strip is lengthened by one divider height toward the gap and clamped
     * to the parent.
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        int parentTop =
                parent.getTop() - parent.getPaddingTop();
        int parentBottom = parent.getBottom() + parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        int orientation = layoutManager.flexDirection;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = 0;
            int right = 0;
            if (layoutManager.isRtl) {
                left = child.getRight() + params.rightMargin;
                right = left + divider.getIntrinsicWidth();
            } else {
                // Example: left 100, leftMargin 8 and divider width 4 give right 92 and left 88.
                right = child.getLeft() - params.leftMargin;
                left = right - divider.getIntrinsicWidth();
            }
            int top = 0;
            int bottom = 0;
            if (layoutManager.isMainAxisDirectionHorizontal()) {
                top = child.getTop() - params.topMargin;
                bottom = child.getBottom() + params.bottomMargin;
            } else {
                if (orientation == 3) {
                    // With orientation 3, the strip reaches one divider height past the child's
                    // bottom margin, capped at parentBottom.
                    bottom = child.getBottom() + params.bottomMargin;
                    bottom = Math.min(bottom + divider.getIntrinsicHeight(), parentBottom);
                    top = child.getTop() - params.topMargin;
                } else {
                    top = child.getTop() - params.topMargin;
                    top = Math.max(top - divider.getIntrinsicHeight(), parentTop);
                    bottom = child.getBottom() + params.bottomMargin;
                }
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
