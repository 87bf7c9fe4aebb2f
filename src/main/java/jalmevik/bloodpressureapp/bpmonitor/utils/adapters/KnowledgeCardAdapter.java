/*
 * Binds each KnowledgeTopic to a card that shows its name string and cover image. The title
 * gravity depends on whether RtlUtils reports a right-to-left language. Clicks are routed through
 * AppUtils.clickWithDebounce to a KnowledgeCardClickHandler built for that topic.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ads.core.AppUtils;

import app.knowledge.KnowledgeTopic;

import app.ui.listeners.KnowledgeCardClickHandler;

import app.locale.RtlUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 知识卡片列表的适配器。
 * <p>
 * 每张卡片显示知识标题与配图，标题对齐方式适配 RTL 布局，并绑定点击事件。
 */
public final class KnowledgeCardAdapter extends BaseQuickAdapter<KnowledgeTopic, BaseViewHolder> {

    public final Context context;
    /**
     * Stored from the constructor but never read by convert.
     */
    public final boolean showSelected;

    public KnowledgeCardAdapter(
            Context context,
            List<KnowledgeTopic> dataList,
            boolean showSelected
    ) {
        super(R.layout.item_knowledge_card, dataList);
        this.context = context;
        this.showSelected = showSelected;
        // 启用稳定的 ItemId
        setHasStableIds(true);
    }

    /**
     * 列表项绑定逻辑
     *
     * @param helper ViewHolder 辅助对象
     * @param item   知识点项对象
     */
    @Override
    public void convert(BaseViewHolder helper, KnowledgeTopic item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        // A null topic binds nothing.
        if (item != null) {
            // 设置知识标题文字
            helper.setText(R.id.tv_knowledge, context.getString(item.getNameResId()));

            // 适配 RTL（右到左语言，如阿拉伯语、希伯来语）
            if (RtlUtils.isRtlLanguage(context)) {
                // Both branches set a gravity, so a recycled row never keeps the alignment from a
                // previous language setting.
                View v = helper.getView(R.id.tv_knowledge);
                Intrinsics.checkNotNullExpressionValue(v, "getView<TextView>(R.id.tv_knowledge)");
                ((TextView) v).setGravity(85);
            } else {
                View v = helper.getView(R.id.tv_knowledge);
                Intrinsics.checkNotNullExpressionValue(v, "getView<TextView>(R.id.tv_knowledge)");
                ((TextView) v).setGravity(83);
            }

            // 设置知识对应的配图图标
            helper.setImageResource(R.id.iv_knowledge, item.getCoverResId());

            // 绑定点击事件
            View view = helper.itemView;
            // A new handler is built on each bind, so a recycled card always opens the topic it
            // now shows. The 0L and 1 arguments are passed to clickWithDebounce as they stand.
            AppUtils.clickWithDebounce(view, 0L,
                    new KnowledgeCardClickHandler(this, item), 1
            );
        }
    }
}
