/*
 * Renders the home screen's two fixed cards, latest and average, from one shared list of
 * UserRecord. On each bind the StatisticType reduces dataList to a single record.
 * AppUtils.getStage on that record gives the icon tint and the stage title, and the card shows the
 * record's systolic and diastolic values. The item list is fixed, so only dataList changes what
 * the cards show.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldadex.database.local.UserRecord;

import app.ads.core.AppUtils;

import app.knowledge.StatisticType;

import app.ui.listeners.HomeRecentCardClickListener;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页「最近血压统计 (Recent 卡片)」的适配器。
 * <p>
 * 用于展示 {@link StatisticType#LATEST} 与 {@link StatisticType#AVERAGE}
 * 两种统计结果，每个卡片展示最新/平均血压数值与对应的血压等级。
 * <p>
 * 设计特点：
 *     <ul>
 *         <li>根据统计类型设置卡片背景色。</li>
 *         <li>根据血压等级显示图标颜色与等级文字。</li>
 *         <li>支持卡片点击。</li>
 *     </ul>
 */
public final class HomeRecentCardAdapter extends BaseQuickAdapter<StatisticType, BaseViewHolder> {

    public final Context context; // 上下文对象
    /**
     * Read on every bind and not copied here, so a change shows only after the cards are bound
     * again.
     */
    public final List<UserRecord> dataList; // 用户血压记录列表
    /**
     * Stored for use outside this class. convert never reads it.
     */
    public final MainFragment parentFragment; // 主页 Fragment

    public HomeRecentCardAdapter(
            Context context,
            List<UserRecord> dataList,
            MainFragment parentFragment
    ) {
        // 初始化时使用固定的两个统计项：最新 (LATEST) 与平均 (AVERAGE)
        super(R.layout.item_home_recent_card, CollectionsKt.listOf(
                StatisticType.LATEST, StatisticType.AVERAGE
        ));
        this.context = context;
        this.dataList = dataList;
        this.parentFragment = parentFragment;
    }

    /**
     * 列表项的数据绑定逻辑。
     *
     * @param helper ViewHolder 辅助对象。
     * @param item   当前统计类型项（最新/平均）。
     */
    @Override
    public void convert(BaseViewHolder helper, StatisticType item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        // A null item binds nothing.
        if (item != null) {
            // 计算当前统计类型对应的记录数据
            UserRecord record = item.calculateRecord(dataList);

            // 卡片标题
            helper.setText(R.id.ac_tv_title, item.getLabel(context));

            // 根据统计类型设置不同背景色
            if (item == StatisticType.LATEST) {
                // Only LATEST and AVERAGE are ever in the list, so the else branch always means
                // AVERAGE.
                helper.setBackgroundRes(R.id.cl_recent, R.color.recent_latest);
            } else {
                helper.setBackgroundRes(R.id.cl_recent, R.color.recent_average);
            }

            // 显示血压等级图标及颜色
            View imageView = helper.getView(R.id.ac_iv_stage);
            Intrinsics.checkNotNullExpressionValue(imageView, "getView<AppCompatImageView>(R.id.ac_iv_stage)");
            AppCompatImageView imageView2 = (AppCompatImageView) imageView;
            Resources resources = context.getResources();
            // getStage returns a colour resource id. ResourcesCompat resolves it to a colour int
            // with no theme before it is used as the tint.
            int stageColor = AppUtils.getStage(record).getColorRes();
            int color = ResourcesCompat.getColor(resources, stageColor, null);
            imageView2.setImageTintList(ColorStateList.valueOf(color));

            // 设置血压等级文本
            helper.setText(R.id.ac_tv_stage, AppUtils.getStage(record).getTitle());

            // 显示血压数值
            helper.setText(R.id.tv_systolic_value, String.valueOf(record.getSystolic()));
            // Values are shown exactly as stored, with no units or rounding added here.
            helper.setText(R.id.tv_diastolic_value, String.valueOf(record.getDiastolic()));

            // 当统计类型为 AVERAGE 时，调整结束边距
            if (item == StatisticType.AVERAGE) {
                CardView cvRecent = helper.getView(R.id.cv_recent);
                Intrinsics.checkNotNullExpressionValue(cvRecent, "view");

                // The end margin is set only when the card's layout params support margins.
                // Otherwise mlp is null and no margin is changed.
                ViewGroup.LayoutParams lp = cvRecent.getLayoutParams();
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) (
                        !(lp instanceof ViewGroup.MarginLayoutParams) ? null : lp);
                if (mlp != null) {
                    // Only the AVERAGE card, the second one, gets the dp_15 end margin. The LATEST
                    // card keeps the margin from its layout.
                    mlp.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.dp_15));
                }
                cvRecent.setLayoutParams(mlp);
            }

            // 卡片点击事件
            View view = helper.itemView;
            if (view != null) {
                // The listener is given the statistic type so that it can tell which card was
                // tapped.
                view.setOnClickListener(new HomeRecentCardClickListener(this, item));
            }
        }
    }
}
