/*
 * Picks the list position to highlight for a statistic type and passes it to the adapter's
 * highlightCallback. Ordinal 3 takes AppUtils.getMaximum of the records and ordinal 4 takes
 * getMinimum. Each then finds the earliest position whose systolic or diastolic value equals that
 * record's. Ordinals 0, 1, 2 and 5 report 0.
 */
package app.ui.listeners;

import androidx.cardview.widget.CardView;

import app.knowledge.StatisticType;
import app.ads.core.AppUtils;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.RecordsAdapter;

import com.zaldadex.database.local.UserRecord;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 记录列表高亮处理器。
 * <p>根据统计类型在用户数据中找到要高亮的记录位置，通过回调通知。
 * <ul>
 *   <li>{@code type} — 统计类型</li>
 *   <li>序号为 3/4 的类型分别取最高/最低记录，返回收缩压或舒张压与其相同的最靠前位置；其余类型返回 0</li>
 * </ul>
 */
public final class RecordsHighlightHandler extends Lambda implements Function1 {
    public final RecordsAdapter adapter;
    public final StatisticType type;

    public RecordsHighlightHandler(RecordsAdapter recordsAdapter, StatisticType statisticType) {
        super(1);
        this.adapter = recordsAdapter;
        this.type = statisticType;
    }

    @Override
    public Object invoke(Object obj) {
        CardView cardView = (CardView) obj;
        Function1<Integer, Unit> callback = this.adapter.highlightCallback;

        StatisticType statisticType = this.type;
        List<UserRecord> userDataList = this.adapter.userDataList;
        Objects.requireNonNull(statisticType);
        Intrinsics.checkNotNullParameter(userDataList, "userDataList");

        // Any other ordinal throws NoWhenBranchMatchedException, so a new StatisticType value
        // needs a branch here.
        int ordinal = statisticType.ordinal();
        int pos = 0;
        // Example: take systolic values 120, 150, 150, diastolic values 80, 85, 95, and a chosen
        // record of 150/95. The first systolic match is at 1 and the first diastolic match is at
        // 2, so pos is 1.
        if (ordinal == 3) {
            UserRecord record = AppUtils.getMaximum(userDataList);
            UserRecord systolicMatch = null;
            for (UserRecord item : userDataList) {
                if (item.getSystolic() == record.getSystolic()) {
                    systolicMatch = item;
                    break;
                }
            }
            int index = userDataList.indexOf(systolicMatch);
            UserRecord diastolicMatch = null;
            for (UserRecord item : userDataList) {
                if (item.getDiastolic() == record.getDiastolic()) {
                    diastolicMatch = item;
                    break;
                }
            }
            int diastolicIndex = userDataList.indexOf(diastolicMatch);
            // Keeping the smaller index means a -1 from one search wins. A systolic match at 2
            // with no diastolic match gives -1, and pos then stays 0.
            if (index >= diastolicIndex) {
                index = diastolicIndex;
            }
            // pos stays 0 when the chosen index is -1, so the callback never receives -1.
            if (index != -1) {
                pos = index;
            }
        } else if (ordinal == 4) {
            // This is the same search as the ordinal 3 branch, run on the record from getMinimum.
            UserRecord record = AppUtils.getMinimum(userDataList);
            UserRecord systolicMatch = null;
            for (UserRecord item : userDataList) {
                if (item.getSystolic() == record.getSystolic()) {
                    systolicMatch = item;
                    break;
                }
            }
            int index = userDataList.indexOf(systolicMatch);
            UserRecord diastolicMatch = null;
            for (UserRecord item : userDataList) {
                if (item.getDiastolic() == record.getDiastolic()) {
                    diastolicMatch = item;
                    break;
                }
            }
            int diastolicIndex = userDataList.indexOf(diastolicMatch);
            if (index >= diastolicIndex) {
                index = diastolicIndex;
            }
            if (index != -1) {
                pos = index;
            }
        } else if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 5) {
            throw new NoWhenBranchMatchedException();
        }
        // The callback runs exactly once for each handled ordinal.
        callback.invoke(Integer.valueOf(pos));

        return Unit.INSTANCE;
    }
}
