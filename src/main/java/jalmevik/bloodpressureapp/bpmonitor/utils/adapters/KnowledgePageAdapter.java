package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.knowledge.KnowledgeTab;
import app.knowledge.KnowledgeTopic;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The knowledge pager: one page per tab, each a list of that tab's article cards. The lists are
 * padded at the top by the height of the tip that lies over them (0 when it is hidden).
 */
public final class KnowledgePageAdapter extends RecyclerView.Adapter<KnowledgePageAdapter.PageHolder> {
    public final Activity activity;
    public final List<KnowledgeTab> tabs;
    public final int tipHeight;

    public KnowledgePageAdapter(Activity activity, List<KnowledgeTab> tabs, int tipHeight) {
        this.activity = activity;
        this.tabs = tabs;
        this.tipHeight = tipHeight;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // RecyclerView attaches the page itself, so the inflated view is not added to parent here.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_knowledge_page, parent, false);
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each bind sets this page's padding and a new card adapter for tabs.get(position).
        RecyclerView list = holder.list;
        // Only the top padding changes, so the first card starts below the tip. The other sides
        // keep the layout's values.
        list.setPadding(list.getPaddingLeft(), tipHeight, list.getPaddingRight(), list.getPaddingBottom());
        // Cards opened from here log no home click.
        list.setAdapter(new KnowledgeCardAdapter(activity,
                KnowledgeTopic.companion.getTopicsForTab(tabs.get(position)), false));
    }

    @Override
    public int getItemCount() {
        // There is one page per tab, so a page's position indexes tabs.
        return tabs.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final RecyclerView list;

        public PageHolder(View itemView) {
            super(itemView);
            this.list = itemView.findViewById(R.id.rv_knowledge_page);
        }
    }
}
