/*
 * Opens a confirmation dialog for deleting a note tag and hands the outcome to a
 * DeleteConfirmListener, which performs the removal. The row's position is read from the holder at
 * click time, not at bind time, so it reflects earlier removals or moves.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.EditAddNotesAdapter;
import jalmevik.bloodpressureapp.bpmonitor.views.dialog.CustomAlertDialog;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 删除笔记项点击监听器。
 * <p>点击时弹出确认对话框，确认后删除对应笔记项。
 * <ul>
 *   <li>{@code holder} — 笔记项 ViewHolder（用于获取位置）</li>
 *   <li>{@code adapter} — 笔记编辑适配器实例</li>
 * </ul>
 */
public final class DeleteNoteClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final EditAddNotesAdapter adapter;

    public DeleteNoteClickListener(BaseViewHolder holder, EditAddNotesAdapter adapter, String note) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        EditAddNotesAdapter adapter = this.adapter;
        int adapterPosition = holder.getAdapterPosition();
        Context context = adapter.context;
        // The confirm listener captures this position now. If the list changes before the user
        // answers, it removes whatever sits at that index then.
        DeleteConfirmListener listener = new DeleteConfirmListener(adapter, adapterPosition);
        Number title = R.string.delete_tag;
        Number message = R.string.delete_song;
        Number positive = R.string.action_ok;
        Number negative = R.string.cancel;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CustomAlertDialog.Builder builder;
        try {
            builder = new CustomAlertDialog.Builder(context);
            if (title != null) {
                builder.setTitle(title.intValue());
            }
            if (message != null) {
                builder.setMessage(message.intValue());
            }
            // Both buttons share the same builder and listener. Only the first argument tells them
            // apart: 0 for the positive button and 1 for the negative one.
            if (positive != null) {
                builder.setPositiveButton(positive.intValue(), new app.dialog.base.ConfirmDialogListener(0, builder, listener));
            }
            if (negative != null) {
                builder.setNegativeButton(negative.intValue(), new app.dialog.base.ConfirmDialogListener(1, builder, listener));
            }
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        if (builder != null) {
            builder.show();
        }
    }
}
