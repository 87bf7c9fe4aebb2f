package jalmevik.bloodpressureapp.bpmonitor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * A chip group that arranges children in rows and centers each finished row horizontally.
 */
public final class CenterAlignChipGroup extends ChipGroup {
  public int rowCount;
    public CenterAlignChipGroup(Context context) {
      this(context, null);
    }

    public CenterAlignChipGroup(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, R.attr.chipGroupStyle);
    }

    public CenterAlignChipGroup(Context context, AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
      Intrinsics.checkNotNullParameter(context, "context");
    }

    /** Shifts the chips of the row that ends at preLineEnd so that the row is centered. */
    public final void alignRow(int preLineEnd, int width, int rowCount) {
      // rowCount is 1-based, and the row being aligned carries tag rowCount - 1. Gone chips at the
      // end are skipped, so the row ends at its last shown chip; a row of one chip is centered too.
      while (preLineEnd >= 0 && getChildAt(preLineEnd).getVisibility() == GONE) {
        preLineEnd--;
      }
      if (rowCount <= 0 || preLineEnd < 0) {
        return;
      }

      int startIndex = 0;
      // This walks back from the row's last chip while the tags match, to find the row's first
      // chip. Gone chips are tagged -1 and are passed over.
      for (int i = preLineEnd; i >= 0 && (getChildAt(i).getVisibility() == GONE || Intrinsics.areEqual(getChildAt(i).getTag(R.id.row_index_key), rowCount - 1)); i--) {
        startIndex = i;
      }

      View lastChildInRow = getChildAt(preLineEnd);
      // The offset is half the free space right of the last chip. With width 300 and a last right
      // edge of 260, every chip moves 20 px.
      int offset = (width - lastChildInRow.getRight()) / 2;
      for (int i = startIndex; i <= preLineEnd; i++) {
        View view = getChildAt(i);
        view.setLeft(view.getLeft() + offset);
        view.setRight(view.getRight() + offset);
      }
    }

    /** {@inheritDoc} */
    @Override
    public int getRowCount() {
      return rowCount;
    }

    /** {@inheritDoc} */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      int childCount = getChildCount();
      // An empty group reports zero rows.
      if (childCount == 0) {
        rowCount = 0;
        return;
      }
      rowCount = 1;

      int width = right - left;
      int currentRowLeft = getPaddingLeft();
      int lastChildBottom = getPaddingTop();
      int maxWidth = width - getPaddingRight();
      int currentRowTop = lastChildBottom;
      childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        if (child.getVisibility() == GONE) {
          child.setTag(R.id.row_index_key, -1);
        } else {
          int childLeftMargin = 0;
          int childRightMargin = 0;
          ViewGroup.LayoutParams lp = child.getLayoutParams();
          if (lp instanceof ViewGroup.MarginLayoutParams) {
            childLeftMargin = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) lp);
            childRightMargin = MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) lp);
          }

          // Wrap to the next row
          if (currentRowLeft + childLeftMargin + child.getMeasuredWidth() > maxWidth) {
            currentRowLeft = getPaddingStart();
            currentRowTop = lastChildBottom + getChipSpacingVertical();
            // The finished row must be aligned before rowCount is incremented, because its chips
            // are tagged with the old rowCount - 1.
            alignRow(i - 1, maxWidth, rowCount);
            rowCount++;
          }

          // This tag is the 0-based row index that alignRow reads back.
          child.setTag(R.id.row_index_key, rowCount - 1);

          int childLeft = currentRowLeft + childLeftMargin;
          int childRight = childLeft + child.getMeasuredWidth();
          int childTop = currentRowTop;
          int childBottom = childTop + child.getMeasuredHeight();
          lastChildBottom = childBottom;

          // Lays out child.
          child.layout(childLeft, childTop, childRight, childBottom);

          // Moves current left to the right.
          int singleLineWidth = childLeftMargin + child.getMeasuredWidth() + childRightMargin;
          currentRowLeft += singleLineWidth + getChipSpacingHorizontal();
        }

      }
      // The last row never triggers a wrap, so it is centered here.
      alignRow(getChildCount() - 1, maxWidth, rowCount);
    }
}
