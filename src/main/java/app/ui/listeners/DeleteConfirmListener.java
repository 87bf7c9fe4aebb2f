/*
 * Removes one note tag from the notes adapter once the user confirms, using the position captured
 * when the listener was built.
 */
package app.ui.listeners;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.EditAddNotesAdapter;

/**
 * 删除笔记确认回调。
 * <p>用户确认删除后，从适配器数据列表中移除指定位置的笔记标签并通知列表更新。
 * <ul>
 *   <li>{@code adapter} — 笔记编辑适配器实例</li>
 *   <li>{@code position} — 待删除标签在列表中的索引</li>
 * </ul>
 */
public final class DeleteConfirmListener implements app.dialog.base.ResultCallback {
    public final EditAddNotesAdapter adapter;
    public final int position;

    public DeleteConfirmListener(EditAddNotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(boolean confirmed) {
        // A false result leaves the list untouched. The removal and notifyItemRemoved use the same
        // index, so the data and the shown rows stay aligned.
        if (confirmed) {
            adapter.dataList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
