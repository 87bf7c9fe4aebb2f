/*
 * Lets the user long-press an item and drag it in any of the four directions, with swiping turned
 * off. Each accepted move between holders of the same view type is reported to the
 * ItemDragCallback as two adapter positions. Entering the drag state calls refresh, and clearView
 * calls onClear once the interaction ends.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.flexbox;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ItemDragCallback;

public final class SortTouchHelperCallback extends ItemTouchHelper.Callback {
    public final ItemDragCallback callback;

    public SortTouchHelperCallback(ItemDragCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The first argument is the drag directions, and swipe flags are 0, so ItemTouchHelper
        // never starts a swipe.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super.clearView resets the view's drag translation before onClear lets the owner react.
        super.clearView(recyclerView, viewHolder);
        callback.onClear();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Returning false refuses the drop, so an item is never moved among items of another view
        // type.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Example: dragging the item at position 2 over the one at 4 calls onMove(2, 4). Returning
        // true tells ItemTouchHelper the move took place.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        callback.onMove(fromPosition, toPosition);
        return true;

    }

   @Override
  public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: dX 150 on a 300-pixel-wide item gives alpha 1 - 0.5 = 0.5, fading the item
            // as it slides.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setScaleX(1.5F);
            viewHolder.itemView.setScaleY(1.5F);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the drag state refreshes. Idle and other states return after super.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            callback.refresh();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
