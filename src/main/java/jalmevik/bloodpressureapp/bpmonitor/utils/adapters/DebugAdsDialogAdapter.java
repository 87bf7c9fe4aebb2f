package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.content.Context;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ads.core.AdCompany;
import app.ads.core.AppUtils;

import app.ui.listeners.DebugAdsCheckListener;

import lib.core.config.AdSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 调试界面对话框适配器
 * <p>
 * 用于显示广告公司列表，或某个广告公司的广告类型列表。
 * <p>
 * 主要功能：
 * 1. 数据为全部广告公司（AdCompany）名称时，仅显示文本；
 * 2. 对广告类型数据提供 Checkbox（多选框）交互；
 * 3. 通过 DebugAdsCheckListener 监听选中状态改变。
 */
public final class DebugAdsDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Key into the map from AppUtils.parseAdsMap; its value lists the ad types already ticked
     * for this entry.
     */
    public final String adType; // 当前广告公司名称，用于查询已勾选的广告类型
    /**
     * The same list passed to the base adapter; convert compares it with the company names to pick
     * the row style.
     */
    public List<String> dataList; // 列表数据源（可能为广告公司，也可能为广告类型列表）

    public DebugAdsDialogAdapter(Context context, String adType, List<String> dataList) {
        super(R.layout.item_debug_ads, dataList);
        this.adType = adType;
        this.dataList = dataList;
        // Stable ids let RecyclerView keep row identity across refreshes, so checkbox rows are not
        // rebound to another item mid-animation.
        setHasStableIds(true); // 启用稳定 ID
    }

    /**
     * 列表项布局绑定逻辑。
     *
     * @param helper 当前 Item 的 ViewHolder
     * @param item   当前列表项数据（String 类型，表示广告公司或广告类型名称）
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Null rows are left unbound: no text, checkbox state or click listener is set.
        if (item != null) {
            // 收集所有广告公司名称
            List<String> companyNames = new ArrayList<>(AdCompany.values().length);
            // Rebuilt on every bind so the comparison always reflects the full AdCompany enum, in
            // declaration order.
            for (AdCompany company : AdCompany.values()) {
                companyNames.add(company.name());
            }

            // 如果数据列表内容为所有广告公司名称，则仅显示文本
            if (Intrinsics.areEqual(dataList, CollectionsKt.toMutableList(companyNames))) {
                helper.setText(R.id.tv_ad_type_name, item);
                // The company list only navigates, so the checkbox is hidden.
                helper.setGone(R.id.cb, false);
            } else {
                // 否则为广告类型列表，显示并支持勾选
                helper.setText(R.id.tv_ad_type_name, item);
                // Any list that does not match the company names is treated as ad types and gets a
                // checkbox.
                helper.setGone(R.id.cb, true);

                // 从全局配置中检查该广告类型是否已勾选
                List<String> checkedTypes = AppUtils.parseAdsMap(AdSource.INSTANCE.getAdsJson()).get(adType);
                // A missing entry for adType, or an item absent from it, shows as unchecked rather
                // than failing. The recycled row's old listener is cleared first, so setting the
                // state does not write it to the previous item.
                helper.setOnCheckedChangeListener(R.id.cb, null);
                helper.setChecked(R.id.cb, checkedTypes != null && checkedTypes.contains(item));

                // 绑定复选框状态监听器
                helper.setOnCheckedChangeListener(R.id.cb, new DebugAdsCheckListener(this, item));
            }

            // 为整个 Item 添加点击事件
            helper.addOnClickListener(R.id.cl_root);
        }
    }
}
