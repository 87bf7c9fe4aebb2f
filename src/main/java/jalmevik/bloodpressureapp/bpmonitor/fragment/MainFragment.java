/*
 * Builds the main screen's four tabs once, or picks them up again from the child fragment manager
 * after a recreation, and switches between them with show and hide. currentTab must match the
 * fragment on screen, because every switch hides mFragments[currentTab]; the bottom bar's listener
 * and showTab both update it after the swap. Saved or changed readings start a reload:
 * onActivityResult and the "refresh_home" event start a background task whose host class hands
 * this fragment to a lambda on the UI thread.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseMainFragment;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import app.tab.BottomBar;
import app.tab.TabItemView;
import app.tracker.HomeRefreshHost;
import app.tracker.TrackerRefreshHost;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.yokeyword.fragmentation.SupportHelper;

/**
 * Host of the main screen's four tabs (home, tracker, knowledge, settings) over the bottom bar;
 * the tab to open first comes in the argument "page".
 */
public final class MainFragment extends MyBaseMainFragment {
    /**
     * Index of each tab both in mFragments and in the bottom bar, whose items are added in this
     * order.
     */
    public static final int HOME = 0;
    public static final int TRACKER = 1;
    public static final int KNOWLEDGE = 2;
    public static final int SETTING = 3;

    /**
     * The tab on screen; the bottom bar's listener keeps it in step.
     */
    public int currentTab = HOME;

    /**
     * All four slots are set in initView before any switch reads them; after a recreation they
     * point at the fragments found by class.
     */
    public final MyBaseMainFragment[] mFragments = new MyBaseMainFragment[4];

    public BottomBar mBottomBar;

    @Override
    public int getLayout() {
        return R.layout.fragment_main;
    }

    public final BottomBar getMBottomBar() {
        return this.mBottomBar;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        // Without arguments, or without a "page" key, the screen opens on HOME.
        int page = arguments != null ? arguments.getInt("page", HOME) : HOME;
        // After a recreation the child fragment manager still holds the four tabs.
        HomeFragment homeFragment = SupportHelper.findFragment(getChildFragmentManager(), HomeFragment.class);
        if (homeFragment == null) {
            this.mFragments[HOME] = new HomeFragment();
            this.mFragments[TRACKER] = new TrackerFragment();
            this.mFragments[KNOWLEDGE] = new KnowledgeFragment();
            this.mFragments[SETTING] = new SettingFragment();
            // Adds all four fragments to fl_tab_container in one call and shows only the one at
            // index page; for example, page 1 shows the tracker.
            loadMultipleRootFragment(R.id.fl_tab_container, page, this.mFragments[HOME], this.mFragments[TRACKER], this.mFragments[KNOWLEDGE], this.mFragments[SETTING]);
        } else {
            this.mFragments[HOME] = homeFragment;
            this.mFragments[TRACKER] = SupportHelper.findFragment(getChildFragmentManager(), TrackerFragment.class);
            this.mFragments[KNOWLEDGE] = SupportHelper.findFragment(getChildFragmentManager(), KnowledgeFragment.class);
            this.mFragments[SETTING] = SupportHelper.findFragment(getChildFragmentManager(), SettingFragment.class);
        }
        // Set after the fragments exist, so the first switch hides the fragment that is actually
        // showing.
        this.currentTab = page;

        this.mBottomBar = (BottomBar) _$_findCachedViewById(R.id.bottom_bar);
        // The four items must stay in HOME, TRACKER, KNOWLEDGE, SETTING order, since the listener
        // uses the item position as the index into mFragments.
        this.mBottomBar
                .addItem(new TabItemView(getMActivity(), R.drawable.main_tab_home, R.drawable.main_tab_home_selected, R.color.gray_888, R.color.btn_bg, R.font.montserrat_regular, getString(R.string.main_tab_home), false))
                .addItem(new TabItemView(getMActivity(), R.drawable.main_tab_tracker, R.drawable.main_tab_tracker_selected, R.color.gray_888, R.color.btn_bg, R.font.montserrat_regular, getString(R.string.res_tracker), false))
                .addItem(new TabItemView(getMActivity(), R.drawable.main_tab_knowledge, R.drawable.main_tab_knowledge_selected, R.color.gray_888, R.color.btn_bg, R.font.montserrat_regular, getString(R.string.res_knowledge), false))
                .addItem(new TabItemView(getMActivity(), R.drawable.main_tab_setting, R.drawable.main_tab_setting_selected, R.color.gray_888, R.color.btn_bg, R.font.montserrat_regular, getString(R.string.main_setting), false));
        this.mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(mFragments[position], mFragments[prePosition]);
                // Recorded after the swap so that the next showTab hides the right fragment.
                currentTab = position;
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        // For a tab other than home the bar is moved to that tab as well, so the highlighted item
        // matches the fragment shown.
        if (page != HOME) {
            this.mBottomBar.setCurrentItem(page);
        }
    }

    public final void showHomeTab() {
        showTab(HOME);
    }

    public final void showTrackerTab() {
        showTab(TRACKER);
    }

    public final void showKnowledgeTab() {
        showTab(KNOWLEDGE);
    }

    private void showTab(int tab) {
        // Reads currentTab before it is overwritten below; updating it first would hide the
        // fragment being shown instead of the old one.
        showHideFragment(this.mFragments[tab], this.mFragments[this.currentTab]);
        this.mBottomBar.setCurrentItem(tab);
        this.currentTab = tab;
    }

    /**
     * Brings up the tracker tab, which a home card has just told what to show.
     */
    public final void refresh() {
        showTrackerTab();
    }

    /**
     * All live records, newest first; called off the main thread.
     */
    public final List<UserRecord> loadRecords(boolean asc) {
        return Dao.loadAllData(asc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: a reading was saved; 111: back from the history, where readings may have changed.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            // doAsync runs HomeRefreshHost off the main thread, and that host posts
            // HomeRefreshLambda to the UI thread with this fragment.
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new HomeRefreshHost(this), 1);
        } else if (requestCode == 111) {
            // Unlike 233, this branch runs for any result code.
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new TrackerRefreshHost(this), 1);
        }
    }

    @Override
    public String[] listEvents() {
        // The only event this fragment takes; onEvent ignores any other name.
        return new String[]{"refresh_home"};
    }

    @Override
    public void onEvent(String event, Object... args) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event, "refresh_home")) {
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new HomeRefreshHost(this), 1);
        }
    }
}
