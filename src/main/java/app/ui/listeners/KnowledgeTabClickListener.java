package app.ui.listeners;

import android.view.View;

import app.knowledge.KnowledgeTab;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.KnowledgeTabAdapter;

/**
 * 知识页 Tab 点击监听器。
 * <p>当用户点击某个 Tab 时：
 * <ul>
 *   <li>{@code tab} — 对应的 {@link KnowledgeTab} 枚举值</li>
 *   <li>通过 TabSelectListener 通知外部切换到对应内容</li>
 * </ul>
 */
public final class KnowledgeTabClickListener implements View.OnClickListener {
    public final KnowledgeTabAdapter adapter;
    public final KnowledgeTab tab;

    public KnowledgeTabClickListener(KnowledgeTabAdapter adapter, KnowledgeTab tab) {
        this.adapter = adapter;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        // Reselecting the current tab returns early, so the listener is not told again and the
        // list is not redrawn.
        if (adapter.selectedPosition == tab.ordinal()) {
            return;
        }
        // The index is stored before notifying, so both the listener and the redraw see the new
        // selection.
        adapter.selectedPosition = tab.ordinal();
        adapter.listener.onSelect(tab);
        adapter.notifyDataSetChanged();
    }
}
