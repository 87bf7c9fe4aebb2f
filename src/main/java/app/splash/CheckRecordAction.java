/*
 * Background step of saving a record. It asks Dao.hasSingleRecord about the record being saved,
 * then posts SaveRecordAction to the UI thread with the answer. Validation and the choice between
 * insert, replace or asking the user happen there.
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

public final class CheckRecordAction extends Lambda implements Function1 {
    public final EditRecordActivity.SaveHandler parent;
    public final UserRecord record;

    public CheckRecordAction(EditRecordActivity.SaveHandler parent, UserRecord record) {
        super(1);
        this.parent = parent;
        this.record = record;
    }

    @Override
    public Object invoke(Object it) {
        AnkoAsyncContext $receiver = (AnkoAsyncContext) it;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Runs on the doAsync worker thread, so the database query stays off the UI thread. The
        // boolean is captured and carried into the UI step.
        boolean hasSingleRecord = Dao.hasSingleRecord(record);
        AsyncKt.uiThread($receiver, new SaveRecordAction(this, hasSingleRecord));
        return Unit.INSTANCE;
    }
}
