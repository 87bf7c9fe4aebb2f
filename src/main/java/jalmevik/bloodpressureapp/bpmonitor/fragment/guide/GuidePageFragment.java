/*
 * Hosts the guide pages in a ViewPager2 with swiping turned off, so pages change only from code.
 * Child pages post "guide_click_start" results, and the listener rebuilds the pager through
 * refreshPager, then scrolls to the index in "go_pos". Back moves one page left; on the first page
 * it finishes every activity and ends the process.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.guide;

import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.appcompat.ui.base.utils.ActivityTools;
import androidx.fragment.app.FragmentResultListener;
import androidx.viewpager2.widget.ViewPager2;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.GuidePageAdapter;

import app.locale.RtlUtils;

import java.util.HashMap;

public final class GuidePageFragment extends MyBaseFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Id-to-view cache for _$_findCachedViewById, emptied in onDestroyView.
     */
    public HashMap cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View)this.cachedViews.get(i);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide_main;
    }

    /**
     * Reapplies the layout direction for the current language, then installs a fresh
     * GuidePageAdapter and keeps swiping off.
     */
    public final void refreshPager() {
        if (RtlUtils.isRtlLanguage(getMActivity())) {
            ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
            if (viewPager2 != null) {
                viewPager2.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
            if (viewPager22 != null) {
                viewPager22.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        ViewPager2 viewPager23 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
        if (viewPager23 != null) {
            viewPager23.setAdapter(new GuidePageAdapter(this));
        }
        ViewPager2 viewPager24 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
        if (viewPager24 != null) {
            viewPager24.setUserInputEnabled(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
        if (viewPager2 != null) {
            viewPager2.setAdapter(new GuidePageAdapter(this));
        }
        ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
        if (viewPager22 != null) {
            viewPager22.setUserInputEnabled(false);
        }
        // Child pages ask for a page change through "go_pos"
        getChildFragmentManager().setFragmentResultListener("guide_click_start", getViewLifecycleOwner(), new FragmentResultListener() {
            @Override
            public final void onFragmentResult(String requestKey, Bundle bundle) {
                int position = GuidePageFragment.DEFAULT_POSITION;
                // The pager is rebuilt before scrolling, so a direction change made on a page
                // since the last build takes effect first.
                refreshPager();
                ViewPager2 viewPager23 = (ViewPager2) GuidePageFragment.this._$_findCachedViewById(R.id.vp2_guide);
                if (viewPager23 != null) {
                    // go_pos is turned into text and parsed, so an Integer 1 becomes "1" and then
                    // page 1; a missing key gives "null", and parseInt throws
                    // NumberFormatException.
                    viewPager23.setCurrentItem(Integer.parseInt(String.valueOf(bundle.get("go_pos"))), true);
                }
            }
        });
    }

    /**
     * For example, on page 1 back rebuilds the pager and animates to page 0; pressing back again
     * on page 0 quits the app.
     */
    @Override
    public void onBackPressed() {
        int currentItem;
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
        if (viewPager2 != null) {
            currentItem = viewPager2.getCurrentItem();
        } else {
            // A missing pager counts as page 0, so back then exits as well.
            currentItem = 0;
        }
        if (currentItem == 0) {
            ActivityTools.finishAllActivity();
            // After all activities are finished, the process is killed and System.exit is called,
            // so the paging code below never runs on this path.
            Process.killProcess(Process.myPid());
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        refreshPager();
        ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.vp2_guide);
        if (viewPager22 != null) {
            viewPager22.setCurrentItem(currentItem - 1, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views of the destroyed hierarchy, so a recreated view is
        // searched afresh.
        _$_clearFindViewByIdCache();
    }
}
