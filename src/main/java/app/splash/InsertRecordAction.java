/*
 * Background task that writes the edit screen's current userRecord to the database, optionally
 * deleting first whatever is stored at that record's time. Afterwards it posts ReloadRecordAction
 * to finish the screen on the UI thread. Callers must set activity.userRecord before starting it.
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

public final class InsertRecordAction extends Lambda implements Function1 {
    public final EditRecordActivity activity;
    public final boolean replaceExisting;

    public InsertRecordAction(EditRecordActivity activity, boolean replaceExisting) {
        super(1);
        this.activity = activity;
        this.replaceExisting = replaceExisting;
    }

    @Override
    public Object invoke(Object it) {
        AnkoAsyncContext $receiver = (AnkoAsyncContext) it;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // existing and newRecord both read the same field. This therefore clears the slot at the
        // new record's own time. Deleting before inserting keeps the time-keyed delete from
        // removing the record just written.
        if (replaceExisting) {
            UserRecord existing = activity.userRecord;
            Intrinsics.checkNotNull(existing);
            Dao.deleteRecordByTime(existing.getRecordTime());
        }
        UserRecord newRecord = activity.userRecord;
        // A null userRecord throws on the worker thread, so nothing is inserted and no reload is
        // posted.
        Intrinsics.checkNotNull(newRecord);
        Dao.insertSingleRecord(newRecord);
        AsyncKt.uiThread($receiver, new ReloadRecordAction(this));
        return Unit.INSTANCE;
    }
}
