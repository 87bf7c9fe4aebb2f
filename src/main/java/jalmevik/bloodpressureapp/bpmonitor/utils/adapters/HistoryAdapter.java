package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.history.HistoryFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.history.RecordsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code HistoryAdapter} 用于 {@link androidx.viewpager2.widget.ViewPager2} 的历史页面适配器。
 * <p>
 * 该适配器负责提供历史界面中的两个 Fragment：
 * <ul>
 *     <li>Position 0：{@link HistoryFragment}</li>
 *     <li>Position 1：{@link RecordsFragment}</li>
 * </ul>
 * </p>
 */
public final class HistoryAdapter extends FragmentStateAdapter {

    /**
     * 构造函数。
     *
     * @param fragment 当前历史页的宿主 Fragment
     */
    public HistoryAdapter(Fragment fragment) {
        // Pages are owned by the host fragment's child fragment manager and lifecycle.
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    /**
     * 根据位置创建对应的 Fragment。
     *
     * @param position 当前位置索引（从 0 开始）
     * @return 对应位置的 Fragment 实例
     */
    @Override
    public Fragment createFragment(int position) {
        MyBaseFragment fragment;
        switch (position) {
            case 0: {
                fragment = new HistoryFragment();
                break;
            }
            case 1: {
                fragment = new RecordsFragment();
                break;
            }
            default:
                // Left null so the check below fails for unexpected positions.
                fragment = null;
        }
        // Any position other than 0 or 1 ends here with an exception.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    /**
     * 返回 Fragment 的总数量。
     *
     * @return 2，表示有两个页面
     */
    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment.
        return 2;
    }
}
