/*
 * Acts on the rating dialog's result for the history entry point. False opens HistoryActivity from
 * the owner's activity, while true only sets a static refresh flag on TrackerHistoryListAdapter.
 */
package app.ui.listeners;

import jalmevik.bloodpressureapp.bpmonitor.activity.HistoryActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.TrackerHistoryListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * RatingDialog 结果回调处理器。
 * <ul>
 *   <li>结果为 false：直接启动 HistoryActivity</li>
 *   <li>结果为 true：将 TrackerHistoryListAdapter.needsRefresh 置为 true</li>
 * </ul>
 */
public final class HistoryRefreshHandler extends Lambda implements Function1 {
    public final ShowHistoryLayoutHandler owner;

    public HistoryRefreshHandler(ShowHistoryLayoutHandler showHistory) {
        super(1);
        this.owner = showHistory;
    }

    @Override
    public Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            HistoryActivity.Companion.start(HistoryActivity.Companion, this.owner.activity, false, 2);
        } else {
            // The flag is static, so it is shared by every adapter instance rather than tied to
            // one list.
            TrackerHistoryListAdapter.needRefresh = true;
        }
        return Unit.INSTANCE;
    }
}
