/*
 * Handles a click on a history record by showing the rating dialog. It passes itself to an
 * EditRecordResultHandler, which reads the adapter and record back to act on the result.
 */
package app.ui.listeners;

import android.view.View;

import app.rating.dialog.RatingDialog;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.TrackerHistoryListAdapter;

import com.zaldadex.database.local.UserRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 记录项点击处理器。
 * <p>点击某条历史记录时，通过 RatingDialog 弹窗，结果回调到 {@link EditRecordResultHandler}
 * 决定是否进入编辑页面。
 * <ul>
 *   <li>{@code record} — 被点击的 UserRecord 数据对象</li>
 * </ul>
 */
public final class RecordItemClickHandler extends Lambda implements Function1 {
    public final TrackerHistoryListAdapter adapter;
    public final UserRecord record;

    public RecordItemClickHandler(TrackerHistoryListAdapter adapter, UserRecord record) {
        super(1);
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public Object invoke(Object it) {
        // The argument is cast to View before the null check, so an argument that is not a View
        // fails with ClassCastException.
        Intrinsics.checkNotNullParameter((View) it, "it");
        RatingDialog.INSTANCE.show(this.adapter.activity, new EditRecordResultHandler(this));
        return Unit.INSTANCE;
    }
}
