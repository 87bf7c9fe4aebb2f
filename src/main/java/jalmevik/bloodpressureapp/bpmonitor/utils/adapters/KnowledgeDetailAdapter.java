/*
 * Turns each (tag, text) pair into one row of item_knowledge_detail. convert first sets the
 * visibility of every view in the row from the tag and the marker text, then fills the one view
 * the tag selects. For the chart marker, fillChart builds the stage table in code from
 * BloodPressureStage; the translate marker only registers its two cards for child clicks.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.knowledge.BloodPressureStage;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lays out an article from KnowledgeTopic.formatContent's (tag, text) rows: 0 title, 2 heading,
 * 3 subheading, 4 bullet, 5 body text, 6 a marker ("translate": the card that switches between the
 * translated and the English text; "chart": the table of stages; "\n": a gap).
 */
public final class KnowledgeDetailAdapter extends BaseQuickAdapter<Pair<Integer, String>, BaseViewHolder> {
    /**
     * Used to build the chart's TextViews and to read their strings, colours and dimensions.
     */
    public final Context context;
    /**
     * True when the rows hold the translated text, so the card offers the English one.
     */
    public final boolean translated;

    public KnowledgeDetailAdapter(Context context, List<Pair<Integer, String>> rows, boolean translated) {
        super(R.layout.item_knowledge_detail, rows);
        this.context = context;
        this.translated = translated;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<Integer, String> item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        if (item == null) {
            // A null row binds nothing and leaves the holder as it was.
            return;
        }
        int tag = item.getFirst();
        String text = item.getSecond();
        boolean marker = tag == 6;
        // Every view's visibility is set on each bind because RecyclerView reuses holders;
        // otherwise a holder last used for a chart row would keep its chart when rebound as body
        // text. A tag outside 0 and 2 to 6 shows none of these views.
        helper.setGone(R.id.tv_knowledge_detail_title, tag == 0);
        helper.setGone(R.id.tv_knowledge_detail_heading, tag == 2);
        helper.setGone(R.id.tv_knowledge_detail_subheading, tag == 3);
        helper.setGone(R.id.tv_knowledge_detail_bullet, tag == 4);
        helper.setGone(R.id.tv_knowledge_detail_body, tag == 5);
        // At most one of the two cards shows: the English card when translated is true, otherwise
        // the translate card.
        helper.setGone(R.id.cv_knowledge_tip_english, marker && "translate".equals(text) && translated);
        helper.setGone(R.id.cv_knowledge_tip_translate, marker && "translate".equals(text) && !translated);
        helper.setGone(R.id.ll_knowledge_detail_chart, marker && "chart".equals(text));
        helper.setGone(R.id.s_knowledge_detail_break, marker && "\n".equals(text));
        switch (tag) {
            case 0:
                helper.setText(R.id.tv_knowledge_detail_title, text);
                break;
            case 2:
                helper.setText(R.id.tv_knowledge_detail_heading, text);
                break;
            case 3:
                helper.setText(R.id.tv_knowledge_detail_subheading, text);
                break;
            case 4:
                // The bullet sign is added here, so the text holds only the item's words.
                helper.setText(R.id.tv_knowledge_detail_bullet, "\u2022 " + text);
                break;
            case 5:
                helper.setText(R.id.tv_knowledge_detail_body, text);
                break;
            default:
                if ("translate".equals(text)) {
                    // Both card ids are registered so that taps reach the adapter's child-click
                    // listener; only the visible card can be tapped.
                    helper.addOnClickListener(R.id.cv_knowledge_tip_english, R.id.cv_knowledge_tip_translate);
                } else if ("chart".equals(text)) {
                    fillChart((LinearLayout) helper.getView(R.id.ll_knowledge_detail_chart));
                }
        }
    }

    /**
     * One line a stage: its colour dot, name and range.
     */
    private void fillChart(LinearLayout chart) {
        // Clears rows from an earlier bind of this holder; without this, each bind would add
        // another set of stages.
        chart.removeAllViews();
        for (BloodPressureStage stage : BloodPressureStage.values()) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(stage.getDrawable(context), null, null, null);
            row.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.dp_15));
            // The row's text and its colour both come from the stage's resources.
            row.setText(context.getString(stage.getNameRes()) + "  " + context.getString(stage.getRangeRes()));
            row.setTextColor(ContextCompat.getColor(context, stage.getColorRes()));
            chart.addView(row);
        }
    }
}
