/*
 * Renders the strip of knowledge tabs through BaseQuickAdapter, using item_knowledge_tab for each
 * row. When a row binds, convert compares selectedPosition with the tab's ordinal to choose the
 * filled or light style, and gives the row a KnowledgeTabClickListener that holds this adapter and
 * the tab. getNameRes supplies each label. Since convert reads selectedPosition only when a row
 * binds, a new selection shows only after the rows are bound again.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.knowledge.KnowledgeTab;
import app.ui.listeners.KnowledgeTabClickListener;
import app.ui.listeners.TabSelectListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The strip of knowledge tabs above the pages. The selected tab is drawn filled; a tap selects it
 * and tells the listener.
 */
public final class KnowledgeTabAdapter extends BaseQuickAdapter<KnowledgeTab, BaseViewHolder> {
    public final Context context;
    public final TabSelectListener listener;
    /**
     * The selected tab: the pager's page, which is also the tab's ordinal, as the strip holds the
     * tabs in their order.
     */
    public int selectedPosition;

    public KnowledgeTabAdapter(Activity context, List<KnowledgeTab> tabs, TabSelectListener listener) {
        // The tabs list becomes the adapter's data, and item_knowledge_tab is inflated for every
        // row.
        super(R.layout.item_knowledge_tab, tabs);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeTab item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        if (item != null) {
            // The test uses the tab's ordinal, not the row's adapter position. selectedPosition
            // starts at 0, so before any tap the tab whose ordinal is 0 is drawn filled.
            boolean selected = selectedPosition == item.ordinal();
            helper.setText(R.id.tv_knowledge_tab, context.getString(getNameRes(item)));
            // The selected tab gets the bg_button background and white text; every other tab gets
            // bg_button_light with btn_bg text.
            helper.setBackgroundRes(R.id.tv_knowledge_tab, selected ? R.drawable.bg_button : R.drawable.bg_button_light);
            helper.setTextColor(R.id.tv_knowledge_tab,
                    ContextCompat.getColor(context, selected ? R.color.white : R.color.btn_bg));
            // A new listener is made on each bind with the item just bound, so a recycled row
            // reports the tab it now shows rather than an earlier one.
            helper.itemView.setOnClickListener(new KnowledgeTabClickListener(this, item));
        }
    }

    /**
     * The tab's name.
     */
    public static int getNameRes(KnowledgeTab tab) {
        // Switching on a null tab throws a NullPointerException. Any constant not listed, past
        // TAB_8, gets the knowledge_tab_other label.
        switch (tab) {
            case TAB_1:
                return R.string.knowledge_tab_1;
            case TAB_2:
                return R.string.knowledge_tab_2;
            case TAB_3:
                return R.string.knowledge_tab_3;
            case TAB_4:
                return R.string.knowledge_tab_4;
            case TAB_5:
                return R.string.knowledge_tab_5;
            case TAB_6:
                return R.string.knowledge_tab_6;
            case TAB_7:
                return R.string.knowledge_tab_7;
            case TAB_8:
                return R.string.knowledge_tab_8;
            default:
                return R.string.knowledge_tab_other;
        }
    }
}
