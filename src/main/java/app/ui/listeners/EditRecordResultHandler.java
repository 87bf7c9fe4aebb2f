/*
 * Handles the rating dialog's boolean result for a clicked history record. It reads the adapter
 * and the record back from the RecordItemClickHandler that created it.
 */
package app.ui.listeners;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 编辑记录结果处理器。
 * <p>接收 RatingDialog 的结果，据此决定是直接进入编辑页还是记下待编辑的记录：
 * <ul>
 *   <li>结果为 true：将 (true, record) 存入适配器的 pendingResult</li>
 *   <li>结果为 false：直接启动 EditRecordActivity 编辑页</li>
 * </ul>
 */
public final class EditRecordResultHandler extends Lambda implements Function1 {
    public final RecordItemClickHandler parent;

    public EditRecordResultHandler(RecordItemClickHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object obj) {
        // A false result opens the editor at once. A true result only stores (true, record) in the
        // adapter's editData, leaving the edit to whatever reads that field later.
        if (!((Boolean) obj).booleanValue()) {
            EditRecordActivity.Launcher launcher = EditRecordActivity.launcher;
            RecordItemClickHandler parent = this.parent;
            launcher.launch(parent.adapter.activity, parent.record);
        } else {
            RecordItemClickHandler parent = this.parent;
            parent.adapter.editData = new Pair<>(true, parent.record);
        }
        return Unit.INSTANCE;
    }
}
