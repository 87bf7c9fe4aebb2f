/*
 * Handles taps on note tags in the edit-note dialog. The tag equal to the localized edit_add
 * string opens the tag editor and reports the current selection through the adapter's listener.
 * Any other tag toggles its membership in selectedNotes and restyles its row to match.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.view.ViewCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.EditAddNotesActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.EditNoteDialogAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 标签选择/编辑点击监听器。
 * <p>点击逻辑分两种情况：
 * <ul>
 *   <li>点击标签（非 "Add" 按钮）：选中/取消选中该标签，更新视觉状态</li>
 *   <li>点击 "Add" 按钮：打开"编辑标签"界面，并通过 listener 回传当前选中项</li>
 * </ul>
 */
public final class NoteToggleClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final EditNoteDialogAdapter adapter;
    public final String tag;

    public NoteToggleClickListener(BaseViewHolder holder, EditNoteDialogAdapter adapter, String tag) {
        this.holder = holder;
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // The comparison is against the resource text, so it follows the current locale. A tag
        // whose text equals that string would also take this branch.
        if (Intrinsics.areEqual(tag, adapter.activity.getString(R.string.edit_add))) {
            Activity activity = adapter.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Results come back to the activity's onActivityResult under request code 222.
            activity.startActivityForResult(new Intent(activity, EditAddNotesActivity.class), 222);
            EditNoteDialogAdapter dialogAdapter = adapter;
            dialogAdapter.listener.invoke(new Pair<>(true, dialogAdapter.selectedNotesJson()));
            return;
        }
        // Both branches make the same setGone calls, so only the background and the text colour
        // tell selected rows from unselected ones.
        if (adapter.selectedNotes.contains(tag)) {
            adapter.selectedNotes.remove(tag);
            holder.setGone(R.id.ac_iv_icon, false);
            holder.setGone(R.id.s, false);
            holder.setBackgroundRes(R.id.cl_item_root, R.drawable.bg_ripple_note);
            // MEASURED_STATE_MASK is 0xFF000000, opaque black; the selected branch uses opaque
            // white.
            holder.setTextColor(R.id.ac_tv_note, ViewCompat.MEASURED_STATE_MASK);
            return;
        }
        adapter.selectedNotes.add(tag);
        holder.setGone(R.id.ac_iv_icon, false);
        holder.setGone(R.id.s, false);
        holder.setBackgroundRes(R.id.cl_item_root, R.drawable.bg_ripple_note_primary);
        holder.setTextColor(R.id.ac_tv_note, Color.WHITE);
    }
}
