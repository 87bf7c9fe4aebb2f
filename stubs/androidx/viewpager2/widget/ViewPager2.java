/*
 * Stand-in for androidx.viewpager2.widget.ViewPager2 (androidx.viewpager2, an AAR that Maven cannot
 * use). As in the library, the pages are the items of an inner RecyclerView: each page fills the
 * pager, side by side, and the current one is scrolled into view. setCurrentItem and a horizontal
 * swipe (when user input is enabled) change the page; registered callbacks hear of each change,
 * and of page 0 after setAdapter. No animation.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final RecyclerView mRecyclerView;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrentItem();
        }
    };
    private int mCurrentItem;
    private boolean mUserInputEnabled = true;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        mRecyclerView.setLayoutManager(new PagerLayoutManager());
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        mCurrentItem = 0;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            if (adapter.getItemCount() > 0) {
                dispatchSelected(0);
            }
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored here: the pager jumps at once and onPageScrollStateChanged is never
     * called, where the library animates through SCROLL_STATE_SETTLING and reports partial offsets
     * on the way.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        scrollToCurrent();
        dispatchSelected(item);
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(position);
        }
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrolled(position, 0f, 0);
        }
    }

    private void clampCurrentItem() {
        RecyclerView.Adapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 0 && mCurrentItem >= count) {
            mCurrentItem = count - 1;
            dispatchSelected(mCurrentItem);
        }
        scrollToCurrent();
    }

    private void scrollToCurrent() {
        mRecyclerView.scrollTo(mCurrentItem * mRecyclerView.getWidth(), 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollToCurrent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP && mUserInputEnabled) {
            float dx = ev.getX() - mDownX;
            // Pages do not follow the finger: the page changes only on release, once the drag
            // passes both the touch slop and a quarter of the width, where the library drags the
            // pages live and snaps by position and fling speed.
            if (Math.abs(dx) > Math.max(ViewConfiguration.get(getContext()).getScaledTouchSlop(), getWidth() / 4f)) {
                boolean forward = (dx < 0) != (getLayoutDirection() == LAYOUT_DIRECTION_RTL);
                setCurrentItem(mCurrentItem + (forward ? 1 : -1), true);
            }
            mSwiping = false;
        }
        return true;
    }

    /** Lays the pages side by side, each the size of the pager. */
    private static final class PagerLayoutManager extends RecyclerView.LayoutManager {
        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
                int left = getPaddingLeft() + i * width;
                child.layout(left, getPaddingTop(), left + width, getPaddingTop() + height);
            }
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
