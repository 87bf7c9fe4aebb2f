package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import app.async.AsyncContext;
import app.async.AsyncUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Background insert of activity.record, optionally deleting the record with the same time first.
 */
public final class InsertRecordAction extends Lambda implements Function1<AsyncContext<EditRecordActivity>, Unit> {
    public final EditRecordActivity activity;
    public final boolean replaceExisting;

    public InsertRecordAction(EditRecordActivity activity, boolean replaceExisting) {
        super(1);
        this.activity = activity;
        this.replaceExisting = replaceExisting;
    }

    @Override
    public Object invoke(Object it) {
        AsyncContext $receiver = (AsyncContext) it;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        if (replaceExisting) {
            UserRecord existing = activity.record;
            // record must be set before this runs, or this throws.
            Intrinsics.checkNotNull(existing);
            // Delete happens first so the insert does not leave two records at one time.
            Dao.deleteRecordByTime(existing.getRecordTime());
        }
        UserRecord newRecord = activity.record;
        Intrinsics.checkNotNull(newRecord);
        Dao.insertSingleRecord(newRecord);
        // Screen closes only after the write ends.
        AsyncUtils.uiThread($receiver, new ReloadRecordAction(this));
        return Unit.INSTANCE;
    }
}
