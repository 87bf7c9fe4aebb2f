/*
 * Reorders the notes adapter's tag list as items are dragged and tells the adapter about each
 * move. A refresh is posted to the RecyclerView rather than run inline.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.EditAddNotesAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 笔记标签拖拽排序回调。
 * <p>响应拖拽状态变化：
 * <ul>
 *   <li>{@code onMove(from, to)} — 列表项移动时重新排列数据并通知适配器</li>
 *   <li>{@code refresh()} — 在 RecyclerView.post 中刷新适配器</li>
 * </ul>
 */
public final class NoteDragListener implements ItemDragCallback {
    public final EditAddNotesAdapter adapter;
    public final RecyclerView recyclerView;

    public NoteDragListener(EditAddNotesAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        EditAddNotesAdapter notesAdapter = adapter;
        // Dragging down from 1 to 4 swaps (1,2), (2,3) and (3,4). The dragged tag ends at 4, and
        // the tags that were between shift up by one.
        if (fromPosition < toPosition) {
            int i;
            for (int next = fromPosition; next < toPosition; next = i) {
                List<String> dataList = notesAdapter.dataList;
                i = next + 1;
                Collections.swap(dataList, next, i);
            }
        } else {
            // Dragging up from 4 to 1 swaps (4,3), (3,2) and (2,1), stopping once i reaches 2.
            // When from equals to, no swap runs.
            int next = toPosition + 1;
            if (fromPosition >= next) {
                int i = fromPosition;
                while (true) {
                    List<String> dataList = notesAdapter.dataList;
                    int i2 = i - 1;
                    Collections.swap(dataList, i, i2);
                    if (i == next) {
                        break;
                    }
                    i = i2;
                }
            }
        }
        notesAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void refresh() {
        // Posting defers notifyDataSetChanged to a later turn of the UI thread, outside the
        // current drag or layout callback.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                NoteDragListener.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClear() {
    }
}
