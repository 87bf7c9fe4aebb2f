/*
 * Background task for saving while an existing record is being edited. It replaces the activity's
 * current userRecord with newRecord through Dao, then posts ReloadAfterReplaceAction to finish the
 * screen on the UI thread.
 */
package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplaceRecordAction extends Lambda implements Function1 {
    public final EditRecordActivity activity;
    public final UserRecord newRecord;

    public ReplaceRecordAction(EditRecordActivity activity, UserRecord newRecord) {
        super(1);
        this.activity = activity;
        this.newRecord = newRecord;
    }

    @Override
    public Object invoke(Object it) {
        AnkoAsyncContext $receiver = (AnkoAsyncContext) it;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Read as the old record, so it must still hold the stored one. SaveRecordAction's editing
        // branch does not overwrite it before starting this task.
        UserRecord existing = activity.userRecord;
        // A null throws on the worker thread, so nothing is replaced and no reload is posted.
        Intrinsics.checkNotNull(existing);
        Dao.replaceSingleRecord(existing, newRecord);
        AsyncKt.uiThread($receiver, new ReloadAfterReplaceAction(this));
        return Unit.INSTANCE;
    }
}
