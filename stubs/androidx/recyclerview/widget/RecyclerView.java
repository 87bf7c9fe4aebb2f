/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView (androidx.recyclerview, an AAR that Maven
 * cannot use). A ViewGroup that makes and binds one ViewHolder per adapter item at once and shows
 * each as a real child, so views are there without a layout pass; the notify calls update them.
 * There is no recycling and no animation. A LayoutManager places the children (a vertical list when
 * none is set); the view scrolls over its content and reports it through onScrolled.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private LayoutManager mDefaultLayout;
    /** The holders in adapter order; each one's itemView is a child. */
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> mTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveTouchListener;
    private final State mState = new State();
    private final AdapterDataObserver mObserver = new DataObserver();
    private int mPendingScrollPosition = NO_POSITION;
    int mLayoutWidth;
    int mLayoutHeight;
    int mLayoutWidthMode;
    int mLayoutHeightMode;
    private int mContentWidth;
    private int mContentHeight;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        if (attrs != null) {
            // app:layoutManager, android:orientation and app:spanCount, as the library reads them.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    jalmevik.bloodpressureapp.bpmonitor.R.styleable.RecyclerView, defStyle, 0);
            String name = a.getString(jalmevik.bloodpressureapp.bpmonitor.R.styleable.RecyclerView_layoutManager);
            int orientation = a.getInt(jalmevik.bloodpressureapp.bpmonitor.R.styleable.RecyclerView_android_orientation, VERTICAL);
            int spanCount = a.getInt(jalmevik.bloodpressureapp.bpmonitor.R.styleable.RecyclerView_spanCount, 1);
            a.recycle();
            if (name != null) {
                name = name.trim();
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (!name.contains(".")) {
                    name = RecyclerView.class.getPackage().getName() + "." + name;
                }
                // Any name ending in one of these two class names, a custom subclass included,
                // gets the stock manager here, and reverseLayout is always false; the library
                // instantiates the named class and lets its layout managers read app:reverseLayout
                // and app:stackFromEnd.
                if (name.endsWith("GridLayoutManager")) {
                    setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
                } else if (name.endsWith("LinearLayoutManager")) {
                    setLayoutManager(new LinearLayoutManager(context, orientation, false));
                } else {
                    try {
                        // Only a one-argument Context constructor is tried; the library looks for
                        // a (Context, AttributeSet, int, int) constructor and falls back to a
                        // no-argument one.
                        setLayoutManager((LayoutManager) Class.forName(name)
                                .getConstructor(Context.class).newInstance(context));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Unable to find layout manager " + name, e);
                    }
                }
            }
        }
    }

    // ---- adapter ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
            for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
                insertHolder(i);
            }
        }
        scrollTo(0, 0);
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        // No check that the manager already belongs to another RecyclerView; the library throws
        // IllegalArgumentException in that case.
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        for (ViewHolder holder : mHolders) {
            holder.itemView.setLayoutParams(checkLayoutParams(holder.itemView.getLayoutParams())
                    ? holder.itemView.getLayoutParams()
                    : generateLayoutParams(holder.itemView.getLayoutParams()));
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** The layout manager in use: the one set, else a vertical list. */
    LayoutManager layout() {
        // The library lays out and shows nothing when no layout manager is set; this stub falls
        // back to a vertical list.
        if (mLayout != null) {
            return mLayout;
        }
        if (mDefaultLayout == null) {
            mDefaultLayout = new LinearLayoutManager(getContext());
            mDefaultLayout.mRecyclerView = this;
        }
        return mDefaultLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        mTouchListeners.remove(listener);
        if (mActiveTouchListener == listener) {
            mActiveTouchListener = null;
        }
    }

    private void insertHolder(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = mAdapter.createViewHolder(this, type);
        mHolders.add(position, holder);
        holder.mOwner = this;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        LayoutParams rvLp = checkLayoutParams(lp) ? (LayoutParams) lp
                : (LayoutParams) (lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp));
        rvLp.mViewHolder = holder;
        addView(holder.itemView, position, rvLp);
        mAdapter.bindViewHolder(holder, position);
    }

    private void removeHolder(int position) {
        ViewHolder holder = mHolders.remove(position);
        holder.mOwner = null;
        removeView(holder.itemView);
    }

    private void removeAllHolders() {
        for (ViewHolder holder : mHolders) {
            holder.mOwner = null;
        }
        mHolders.clear();
        removeAllViews();
    }

    private void rebind(int position) {
        ViewHolder holder = mHolders.get(position);
        if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
            removeHolder(position);
            insertHolder(position);
        } else {
            mAdapter.bindViewHolder(holder, position);
        }
    }

    private final class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            int count = mAdapter.getItemCount();
            while (mHolders.size() > count) {
                removeHolder(mHolders.size() - 1);
            }
            for (int i = 0; i < mHolders.size(); i++) {
                rebind(i);
            }
            while (mHolders.size() < count) {
                insertHolder(mHolders.size());
            }
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            for (int i = positionStart; i < positionStart + itemCount && i < mHolders.size(); i++) {
                rebind(i);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                insertHolder(positionStart + i);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                removeHolder(positionStart);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            ViewHolder holder = mHolders.remove(fromPosition);
            mHolders.add(toPosition, holder);
            removeViewInLayout(holder.itemView);
            addViewInLayout(holder.itemView, toPosition, holder.itemView.getLayoutParams(), true);
            requestLayout();
            invalidate();
        }
    }

    // ---- positions ----

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int wMode = MeasureSpec.getMode(widthSpec);
        int hMode = MeasureSpec.getMode(heightSpec);
        int wSize = MeasureSpec.getSize(widthSpec);
        int hSize = MeasureSpec.getSize(heightSpec);
        runLayout(wSize, wMode, hSize, hMode);
        int width = wMode == MeasureSpec.EXACTLY ? wSize
                : wMode == MeasureSpec.AT_MOST ? Math.min(wSize, mContentWidth) : mContentWidth;
        int height = hMode == MeasureSpec.EXACTLY ? hSize
                : hMode == MeasureSpec.AT_MOST ? Math.min(hSize, mContentHeight) : mContentHeight;
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()),
                Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        runLayout(r - l, MeasureSpec.EXACTLY, b - t, MeasureSpec.EXACTLY);
        if (mPendingScrollPosition != NO_POSITION) {
            int position = mPendingScrollPosition;
            mPendingScrollPosition = NO_POSITION;
            scrollToPosition(position);
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
    }

    private void runLayout(int width, int widthMode, int height, int heightMode) {
        mLayoutWidth = width;
        mLayoutHeight = height;
        mLayoutWidthMode = widthMode;
        mLayoutHeightMode = heightMode;
        layout().onLayoutChildren(null, mState);
        int right = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect insets = ((LayoutParams) lp).mDecorInsets;
            right = Math.max(right, child.getRight() + lp.rightMargin + insets.right);
            bottom = Math.max(bottom, child.getBottom() + lp.bottomMargin + insets.bottom);
        }
        mContentWidth = right + getPaddingRight();
        mContentHeight = bottom + getPaddingBottom();
    }

    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decor : mDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout().generateDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(canvas, this, mState);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(canvas, this, mState);
        }
    }

    // ---- scrolling ----

    public void scrollToPosition(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        if (isLayoutRequested() || getWidth() == 0 && getHeight() == 0) {
            mPendingScrollPosition = position;
            return;
        }
        // The item is always aligned to the start edge; the library's LinearLayoutManager scrolls
        // only the minimum needed to bring the item into view.
        View child = mHolders.get(position).itemView;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (layout().canScrollHorizontally()) {
            scrollTo(child.getLeft() - lp.leftMargin - lp.mDecorInsets.left - getPaddingLeft(), getScrollY());
        } else {
            scrollTo(getScrollX(), child.getTop() - lp.topMargin - lp.mDecorInsets.top - getPaddingTop());
        }
    }

    public void smoothScrollToPosition(int position) {
        // Jumps without animation, unlike the library, which scrolls smoothly.
        scrollToPosition(position);
    }

    @Override
    public void scrollTo(int x, int y) {
        // The library's RecyclerView ignores absolute scrolling and keeps its scroll offsets at
        // zero, moving children instead; this stub scrolls the view itself, clamped to the content
        // size on the managed axis.
        int maxX = Math.max(0, mContentWidth - getWidth());
        int maxY = Math.max(0, mContentHeight - getHeight());
        x = layout().canScrollHorizontally() ? Math.max(0, Math.min(x, maxX)) : 0;
        y = layout().canScrollVertically() ? Math.max(0, Math.min(y, maxY)) : 0;
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onScrolled(l - oldl, t - oldt);
    }

    /** Called after the content scrolled by dx, dy. */
    public void onScrolled(int dx, int dy) {
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (!layout().canScrollVertically()) {
            return false;
        }
        return direction < 0 ? getScrollY() > 0 : getScrollY() < mContentHeight - getHeight();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!layout().canScrollHorizontally()) {
            return false;
        }
        return direction < 0 ? getScrollX() > 0 : getScrollX() < mContentWidth - getWidth();
    }

    @Override
    public int computeVerticalScrollRange() {
        return Math.max(mContentHeight, getHeight());
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return Math.max(mContentWidth, getWidth());
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mActiveTouchListener = null;
            mLastTouchX = e.getX();
            mLastTouchY = e.getY();
            mDragging = false;
        }
        for (OnItemTouchListener listener : mTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                mActiveTouchListener = listener;
                return true;
            }
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            float d = layout().canScrollHorizontally() ? e.getX() - mLastTouchX : e.getY() - mLastTouchY;
            if (Math.abs(d) > slop) {
                mDragging = true;
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mActiveTouchListener != null) {
            mActiveTouchListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mActiveTouchListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : mTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                mActiveTouchListener = listener;
                return true;
            }
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (mLastTouchX - e.getX()), (int) (mLastTouchY - e.getY()));
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                return true;
            default:
                // Lifting the finger stops scrolling at once; the library would fling with the
                // release velocity.
                mDragging = false;
                return true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : mTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    // ---- nested types ----

    public static class State {
        /**
         * Always 0 in this stub; the library reports the adapter's item count for the current
         * layout pass.
         */
        public int getItemCount() {
            return 0;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // The library throws IllegalStateException if this changes while observers are
            // registered; this stub accepts it at any time.
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            onBindViewHolder(holder, position);
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mItemViewType;
        long mItemId = NO_ID;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mOwner.mHolders.indexOf(this);
        }

        public final int getLayoutPosition() {
            // The same as the adapter position here; in the library the layout position can lag
            // behind an adapter change until the next layout pass.
            return getAdapterPosition();
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getAdapterPosition();
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Stand-in: holds no views, as nothing is recycled. */
    public static final class Recycler {
    }

    /**
     * Places the RecyclerView's children. Subclasses measure and lay out every child in
     * onLayoutChildren with the helpers below, in the RecyclerView's content coordinates.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public boolean isLayoutRTL() {
            return mRecyclerView != null && mRecyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        public int getWidth() {
            return mRecyclerView == null ? 0 : mRecyclerView.mLayoutWidth;
        }

        public int getHeight() {
            return mRecyclerView == null ? 0 : mRecyclerView.mLayoutHeight;
        }

        public int getWidthMode() {
            return mRecyclerView == null ? View.MeasureSpec.EXACTLY : mRecyclerView.mLayoutWidthMode;
        }

        public int getHeightMode() {
            return mRecyclerView == null ? View.MeasureSpec.EXACTLY : mRecyclerView.mLayoutHeightMode;
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            return mRecyclerView == null || mRecyclerView.mAdapter == null ? 0 : mRecyclerView.mAdapter.getItemCount();
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        }

        /**
         * Measures a child within the content area less its margins, its decorations' offsets and
         * the space already used; along a scrolling axis the child is not bounded.
         */
        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin
                            + insets.left + insets.right + widthUsed, lp.width, canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                            + insets.top + insets.bottom + heightUsed, lp.height, canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding,
                                              int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
            }
            // A match_parent child is unbounded along a scrolling axis here; the library gives it
            // the parent's size and mode when that mode is AT_MOST or EXACTLY.
            if (canScroll || parentMode == View.MeasureSpec.UNSPECIFIED) {
                return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return View.MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        }

        /** The child's measured width with its margins and decoration offsets. */
        public int getDecoratedMeasuredWidth(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    + lp.mDecorInsets.left + lp.mDecorInsets.right;
        }

        /** The child's measured height with its margins and decoration offsets. */
        public int getDecoratedMeasuredHeight(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    + lp.mDecorInsets.top + lp.mDecorInsets.bottom;
        }

        /** Lays the child out in the given box, which includes its margins and decorations. */
        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            child.layout(left + insets.left + lp.leftMargin, top + insets.top + lp.topMargin,
                    right - insets.right - lp.rightMargin, bottom - insets.bottom - lp.bottomMargin);
        }
    }
}
