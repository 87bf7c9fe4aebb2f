/*
 * Stand-in for androidx.recyclerview.widget.ItemTouchHelper (androidx.recyclerview AAR), drag only:
 * a long press on an item (when the Callback enables it) selects it for dragging; while the finger
 * moves the item follows it, and passing over another item asks the Callback to move it there;
 * lifting the finger ends the drag. Swiping is not done.
 */
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;
    static final int DIRECTION_FLAG_COUNT = 8;

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    private GestureDetector mGestureDetector;
    private RecyclerView.ViewHolder mSelected;
    private float mInitialX;
    private float mInitialY;
    private float mDx;
    private float mDy;

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(this);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(this);
            mGestureDetector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public void onLongPress(MotionEvent e) {
                            if (!mCallback.isLongPressDragEnabled()) {
                                return;
                            }
                            View child = mRecyclerView.findChildViewUnder(e.getX() + mRecyclerView.getScrollX(),
                                    e.getY() + mRecyclerView.getScrollY());
                            RecyclerView.ViewHolder holder = child == null ? null : mRecyclerView.getChildViewHolder(child);
                            if (holder != null) {
                                mInitialX = e.getX();
                                mInitialY = e.getY();
                                startDrag(holder);
                            }
                        }
                    });
        }
    }

    /** Starts dragging the holder's item, if the Callback allows it to be dragged. */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        int flags = mCallback.getMovementFlags(mRecyclerView, viewHolder);
        if ((flags >> DIRECTION_FLAG_COUNT * ACTION_STATE_DRAG & 0xff) == 0) {
            return;
        }
        mDx = 0;
        mDy = 0;
        mSelected = viewHolder;
        mCallback.onSelectedChanged(viewHolder, ACTION_STATE_DRAG);
        if (mRecyclerView.getParent() != null) {
            mRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mRecyclerView.invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialX = e.getX();
            mInitialY = e.getY();
        }
        return mSelected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        if (mSelected == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDx = e.getX() - mInitialX;
                mDy = e.getY() - mInitialY;
                applyOffset();
                moveIfNecessary(e.getX() + rv.getScrollX(), e.getY() + rv.getScrollY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
    }

    /**
     * Empty in this stub, unlike the library, whose ItemTouchHelper ends any active drag when it
     * is told not to intercept touch events.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void applyOffset() {
        mRecyclerView.invalidate();
    }

    /** Asks the Callback to move the dragged item onto the one under (x, y), in content coordinates. */
    private void moveIfNecessary(float x, float y) {
        // The item swaps as soon as the finger is over another item, with no move threshold,
        // canDropOver or chooseDropTarget step, and the list never auto-scrolls near its edges,
        // all of which the library's ItemTouchHelper does.
        View selectedView = mSelected.itemView;
        View target = null;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child != selectedView && x >= child.getLeft() && x <= child.getRight()
                    && y >= child.getTop() && y <= child.getBottom()) {
                target = child;
                break;
            }
        }
        if (target == null) {
            return;
        }
        RecyclerView.ViewHolder targetHolder = mRecyclerView.getChildViewHolder(target);
        int from = mSelected.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return;
        }
        int oldLeft = selectedView.getLeft();
        int oldTop = selectedView.getTop();
        if (mCallback.onMove(mRecyclerView, mSelected, targetHolder)) {
            // The item now sits in the target's place: keep it under the finger.
            mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mRecyclerView.getHeight(), View.MeasureSpec.EXACTLY));
            mRecyclerView.layout(mRecyclerView.getLeft(), mRecyclerView.getTop(),
                    mRecyclerView.getRight(), mRecyclerView.getBottom());
            mInitialX += selectedView.getLeft() - oldLeft;
            mInitialY += selectedView.getTop() - oldTop;
            mDx -= selectedView.getLeft() - oldLeft;
            mDy -= selectedView.getTop() - oldTop;
            applyOffset();
        }
    }

    private void endDrag() {
        // The drag ends at once, and clearView runs straight away; the library first animates the
        // released item back into its slot and only then calls clearView.
        RecyclerView.ViewHolder selected = mSelected;
        mSelected = null;
        mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
        mCallback.clearView(mRecyclerView, selected);
        mRecyclerView.invalidate();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSelected != null) {
            mCallback.onChildDraw(c, parent, mSelected, mDx, mDy, ACTION_STATE_DRAG, true);
        }
    }

    public abstract static class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only the translation is reset here; the library's default clearView also restores
            // the elevation that its onChildDraw raised on API 21 and up.
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Only translates the item; the library's default also lifts the dragged item's
            // elevation on API 21 and up.
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }
}
