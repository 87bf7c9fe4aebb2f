package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.guide.GuideLanguageFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.guide.GuideLatestFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 引导页适配器 (ViewPager2 / FragmentStateAdapter)
 * <p>
 * 功能说明：
 * <ul>
 *     <li>根据 position 动态创建对应的 Fragment；</li>
 *     <li>当前包含两个引导页面：</li>
 *     <ul>
 *         <li>第 0 页：语言选择页 {@link GuideLanguageFragment}</li>
 *         <li>第 1 页：{@link GuideLatestFragment}</li>
 *     </ul>
 *     <li>使用于 ViewPager2 的 Fragment 容器。</li>
 * </ul>
 *
 * @param fragment 父容器 Fragment，用于 ViewPager2 初始化。
 */
public final class GuidePageAdapter extends FragmentStateAdapter {

    public GuidePageAdapter(Fragment fragment) {
        // FragmentStateAdapter ties page fragments to this host fragment's lifecycle.
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    /**
     * 创建对应位置的 Fragment 实例。
     *
     * @param position 当前页面位置索引
     * @return Fragment 实例（非空）
     */
    @Override
    public Fragment createFragment(int position) {
        // Stays null for any position other than 0 or 1.
        MyBaseFragment fragment = null;
        // Boxing never yields null here, so the null checks below always pass.
        Integer pos = position;

        // 第 0 页：语言选择页
        if (pos != null && pos.intValue() == 0) {
            fragment = new GuideLanguageFragment();
        }
        // 第 1 页
        else if (pos != null && pos.intValue() == 1) {
            fragment = new GuideLatestFragment();
        }

        // Throws for positions outside 0 and 1 instead of returning null to ViewPager2.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    /**
     * 返回页面总数。
     *
     * @return 引导页数量（当前为 2 页）
     */
    @Override
    public int getItemCount() {
        // Must match the positions createFragment handles; a larger count would make it throw.
        return 2;
    }
}
