/*
 * Sets up the history screen's toolbar and its two-page pager, picks the opening page from the
 * arguments, and listens for a child's "records_click" result to return to the readings page.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.history;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.HistoryAdapter;

/**
 * The history screen's pages: every reading (0) and the statistic cards (1). "go_records" opens on
 * the cards; a card's "records_click" turns back to the readings.
 */
public final class HistoryPageFragment extends MyBaseFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_history_page;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarTitle(R.string.res_history);
        enableBack();
        ViewPager2 pager = (ViewPager2) _$_findCachedViewById(R.id.vp_history);
        pager.setAdapter(new HistoryAdapter(this));
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("go_records")) {
            // false jumps without the swipe animation, so the cards are already on screen when it
            // opens.
            pager.setCurrentItem(1, false);
        }
        // Bound to the view's lifecycle, so the listener goes away with the view and initView adds
        // a new one for the next view.
        getChildFragmentManager().setFragmentResultListener("records_click", getViewLifecycleOwner(),
                (requestKey, result) -> pager.setCurrentItem(0, false));
    }
}
