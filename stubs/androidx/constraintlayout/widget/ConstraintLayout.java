/*
 * Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx.constraintlayout, an AAR
 * that Maven cannot use). A small solver for the layout attributes in values/attrs_constraint.xml:
 * each side of a child may be tied to the parent or to a sibling's side (resolved in dependency
 * order). Tied on both sides, a child is centred between them by its bias, or stretched between
 * them when its size is 0dp; tied on one side it aligns to that side; untied it sits at the
 * start/top. Margins apply on the tied sides. Start and end follow the layout direction (right and
 * left when it is right-to-left). As in the library, a child that asks for no layout is measured
 * again only with specs it was not measured with, so that it is not laid out again for nothing.
 * No chains, guidelines, ratios or barriers.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import jalmevik.bloodpressureapp.bpmonitor.R;

public class ConstraintLayout extends ViewGroup {
    private int[] mPos = new int[0];
    private int[] mSize = new int[0];
    private int[] mCrossSize = new int[0];
    private int[] mState = new int[0];
    private int[] mLeft = new int[0];
    private int[] mTop = new int[0];
    private int[] mWidth = new int[0];
    private int[] mHeight = new int[0];

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        if (mPos.length < n) {
            mPos = new int[n];
            mSize = new int[n];
            mCrossSize = new int[n];
            mState = new int[n];
            mLeft = new int[n];
            mTop = new int[n];
            mWidth = new int[n];
            mHeight = new int[n];
        }
        for (int i = 0; i < n; i++) {
            if (getChildAt(i).isLayoutRequested()) {
                ((LayoutParams) getChildAt(i).getLayoutParams()).mMeasures.clear();
            }
        }
        int width = solveAxis(true, widthMeasureSpec);
        for (int i = 0; i < n; i++) {
            mLeft[i] = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? width - mPos[i] - mSize[i] : mPos[i];
        }
        System.arraycopy(mSize, 0, mWidth, 0, n);
        System.arraycopy(mSize, 0, mCrossSize, 0, n);
        int height = solveAxis(false, heightMeasureSpec);
        System.arraycopy(mPos, 0, mTop, 0, n);
        System.arraycopy(mSize, 0, mHeight, 0, n);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && (child.getMeasuredWidth() != mWidth[i]
                    || child.getMeasuredHeight() != mHeight[i])) {
                child.measure(MeasureSpec.makeMeasureSpec(mWidth[i], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeight[i], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()),
                Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Solves again when the given bounds differ from the measured size; the library's onLayout
        // places children from its last measure without solving again.
        if (r - l != getMeasuredWidth() || b - t != getMeasuredHeight()) {
            onMeasure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(mLeft[i], mTop[i], mLeft[i] + mWidth[i], mTop[i] + mHeight[i]);
            }
        }
    }

    /**
     * Solves one axis for every child into mPos/mSize and returns the parent's size on it. A
     * wrap_content parent is first solved with its end ties left out, to find the content's extent.
     */
    private int solveAxis(boolean horizontal, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        int padding = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mode != MeasureSpec.EXACTLY) {
            runPass(horizontal, mode == MeasureSpec.AT_MOST ? size : -1, true);
            int extent = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                extent = Math.max(extent, mPos[i] + mSize[i] + (horizontal ? lp.getMarginEnd() : lp.bottomMargin));
            }
            size = mode == MeasureSpec.AT_MOST ? Math.min(size, extent + (horizontal ? getPaddingEnd() : getPaddingBottom()))
                    : extent + (horizontal ? getPaddingEnd() : getPaddingBottom());
            size = Math.max(size, padding);
        }
        runPass(horizontal, size, false);
        return size;
    }

    private void runPass(boolean horizontal, int parentSize, boolean wrap) {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            mState[i] = 0;
        }
        for (int i = 0; i < n; i++) {
            resolve(i, horizontal, parentSize, wrap);
        }
    }

    private int indexOfId(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The position that a tie to target's side gives: the parent's start or end edge (target
     * PARENT_ID), else the sibling's start (atEnd false) or end; Integer.MIN_VALUE when there is
     * none (unset, unknown, in a loop, or the parent's end while wrapping).
     */
    private int anchor(int target, boolean atEnd, boolean horizontal, int parentSize, boolean wrap) {
        if (target == LayoutParams.UNSET) {
            return Integer.MIN_VALUE;
        }
        if (target == LayoutParams.PARENT_ID) {
            if (!atEnd) {
                return horizontal ? getPaddingStart() : getPaddingTop();
            }
            if (wrap || parentSize < 0) {
                return Integer.MIN_VALUE;
            }
            return parentSize - (horizontal ? getPaddingEnd() : getPaddingBottom());
        }
        int index = indexOfId(target);
        if (index < 0 || mState[index] == 1) {
            return Integer.MIN_VALUE;
        }
        resolve(index, horizontal, parentSize, wrap);
        return atEnd ? mPos[index] + mSize[index] : mPos[index];
    }

    private void resolve(int i, boolean horizontal, int parentSize, boolean wrap) {
        if (mState[i] != 0) {
            return;
        }
        mState[i] = 1;
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean gone = child.getVisibility() == GONE;
        int startA;
        int endA;
        if (horizontal) {
            startA = lp.startToStart != LayoutParams.UNSET ? anchor(lp.startToStart, false, true, parentSize, wrap)
                    : anchor(lp.startToEnd, true, true, parentSize, wrap);
            endA = lp.endToEnd != LayoutParams.UNSET ? anchor(lp.endToEnd, true, true, parentSize, wrap)
                    : anchor(lp.endToStart, false, true, parentSize, wrap);
        } else {
            startA = lp.topToTop != LayoutParams.UNSET ? anchor(lp.topToTop, false, false, parentSize, wrap)
                    : anchor(lp.topToBottom, true, false, parentSize, wrap);
            endA = lp.bottomToBottom != LayoutParams.UNSET ? anchor(lp.bottomToBottom, true, false, parentSize, wrap)
                    : anchor(lp.bottomToTop, false, false, parentSize, wrap);
        }
        int startMargin = gone ? 0 : horizontal ? lp.getMarginStart() : lp.topMargin;
        int endMargin = gone ? 0 : horizontal ? lp.getMarginEnd() : lp.bottomMargin;
        boolean hasStart = startA != Integer.MIN_VALUE;
        boolean hasEnd = endA != Integer.MIN_VALUE;
        int padStart = horizontal ? getPaddingStart() : getPaddingTop();
        int padEnd = horizontal ? getPaddingEnd() : getPaddingBottom();
        int dim = horizontal ? lp.width : lp.height;
        // The room the child may take: between its ties, else up to the parent's edges.
        int from = hasStart ? startA + startMargin : padStart + startMargin;
        int room;
        if (hasEnd) {
            room = Math.max(0, endA - endMargin - from);
        } else if (parentSize < 0) {
            room = -1;
        } else {
            room = Math.max(0, parentSize - padEnd - endMargin - from);
        }
        int childSize;
        if (gone) {
            childSize = 0;
        } else if (dim == LayoutParams.MATCH_PARENT && parentSize >= 0 && !wrap) {
            childSize = Math.max(0, parentSize - padStart - padEnd - startMargin - endMargin);
            measureChild(child, horizontal, childSize, MeasureSpec.EXACTLY, i);
        } else if (dim == LayoutParams.MATCH_CONSTRAINT && hasStart && hasEnd && !wrap) {
            childSize = room;
            measureChild(child, horizontal, childSize, MeasureSpec.EXACTLY, i);
        } else if (dim > 0) {
            childSize = dim;
            measureChild(child, horizontal, childSize, MeasureSpec.EXACTLY, i);
        } else {
            // A wrap_content child tied on both sides is measured AT_MOST the room between its
            // ties, so it never overflows them; the library lets it spill over unless
            // layout_constrainedWidth or layout_constrainedHeight is true.
            childSize = measureChild(child, horizontal, Math.max(0, room),
                    room < 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST, i);
        }
        int pos;
        if (hasStart && hasEnd) {
            float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
            pos = startA + startMargin + Math.round((endA - endMargin - startA - startMargin - childSize) * bias);
        } else if (hasEnd) {
            pos = endA - endMargin - childSize;
        } else if (hasStart) {
            pos = startA + startMargin;
        } else {
            pos = padStart + startMargin;
        }
        mPos[i] = pos;
        mSize[i] = childSize;
        mState[i] = 2;
    }

    /**
     * Measures the child along one axis (the other from the width already solved) and returns that
     * size; a child that asks for no layout keeps what these specs gave it before.
     */
    private int measureChild(View child, boolean horizontal, int size, int mode, int i) {
        int spec = MeasureSpec.makeMeasureSpec(size, mode);
        int w = horizontal ? spec : MeasureSpec.makeMeasureSpec(mCrossSize[i], MeasureSpec.EXACTLY);
        int h = horizontal ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : spec;
        HashMap<Long, Long> measures = ((LayoutParams) child.getLayoutParams()).mMeasures;
        Long measured = measures.get((long) w << 32 | (h & 0xffffffffL));
        if (measured == null) {
            child.measure(w, h);
            measured = (long) child.getMeasuredWidth() << 32 | child.getMeasuredHeight();
            measures.put((long) w << 32 | (h & 0xffffffffL), measured);
        }
        return (int) (horizontal ? measured >> 32 : measured);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;

        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int startToStart = UNSET;
        public int startToEnd = UNSET;
        public int endToEnd = UNSET;
        public int endToStart = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        /** The sizes (width, height) that this child was measured to, by its specs (width, height). */
        private final HashMap<Long, Long> mMeasures = new HashMap<>();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Reads only the start, end, top and bottom ties and the two biases; the library also
            // honours left/right and baseline ties, gone margins, and the min, max and constrained
            // size attributes.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            topToTop = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf);
            topToBottom = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf);
            bottomToBottom = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf);
            bottomToTop = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf);
            startToStart = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf);
            startToEnd = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf);
            endToEnd = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf);
            endToStart = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf);
            horizontalBias = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 0.5f);
            verticalBias = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias, 0.5f);
            a.recycle();
        }

        /** A sibling's id, PARENT_ID for "parent", or UNSET. */
        private static int target(TypedArray a, int index) {
            int id = a.getResourceId(index, UNSET);
            if (id == UNSET && a.hasValue(index)) {
                id = a.getInt(index, UNSET);
            }
            return id;
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                setMarginStart(m.getMarginStart());
                setMarginEnd(m.getMarginEnd());
            }
            if (source instanceof LayoutParams) {
                LayoutParams s = (LayoutParams) source;
                topToTop = s.topToTop;
                topToBottom = s.topToBottom;
                bottomToBottom = s.bottomToBottom;
                bottomToTop = s.bottomToTop;
                startToStart = s.startToStart;
                startToEnd = s.startToEnd;
                endToEnd = s.endToEnd;
                endToStart = s.endToStart;
                horizontalBias = s.horizontalBias;
                verticalBias = s.verticalBias;
            }
        }
    }
}
