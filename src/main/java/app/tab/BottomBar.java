package app.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: a row of TabItemView tabs, one selected at a time, reporting each
 * change to its listener.
 */
public class BottomBar extends LinearLayout {

    public final List<TabItemView> tabs = new ArrayList<>();
    public OnTabSelectedListener listener;
    /**
     * The value 0 makes the first tab added count as selected before any tap.
     */
    public int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab in the next position; the first tab added starts selected.
     */
    public BottomBar addItem(final TabItemView tab) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = tab.getTabPosition();
                // A tap on the tab already selected only reports a reselect; no selection state
                // changes.
                if (currentPosition == position) {
                    if (listener != null) {
                        listener.onTabReselected(position);
                    }
                    return;
                }
                int prePosition = currentPosition;
                // The new tab is marked before the old one is cleared. currentPosition moves only
                // after both.
                tab.setSelected(true);
                // prePosition indexes tabs directly. This works because every tab's position is
                // its index in tabs.
                tabs.get(prePosition).setSelected(false);
                currentPosition = position;
                if (listener != null) {
                    // The listener sees onTabSelected before onTabUnselected, and currentPosition
                    // is already updated when either runs.
                    listener.onTabSelected(position, prePosition);
                    listener.onTabUnselected(prePosition);
                }
            }
        });
        // Positions come from tabs.size() at add time, and no tab is removed. They therefore stay
        // 0 to n-1 in the order added.
        tab.setTabPosition(tabs.size());
        // Width 0 with weight 1 splits the bar's width evenly among the tabs.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        addView(tab);
        tabs.add(tab);
        return this;
    }

    /**
     * Selects the tab as a tap on it would, once the bar's pending layout work has run.
     */
    public void setCurrentItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                // performClick goes through the tab's click listener, so state and callbacks match
                // a real tap. position must be below tabs.size(), or get throws when the post
                // runs.
                tabs.get(position).performClick();
            }
        });
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.listener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
