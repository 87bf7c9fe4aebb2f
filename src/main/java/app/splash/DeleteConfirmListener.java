/*
 * Answer from a delete-confirmation dialog on the record edit screen. On yes, DeleteRecordAction
 * removes the screen's current userRecord on a worker thread, then ReloadActivityAction finishes
 * the screen on the UI thread.
 */
package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import app.dialog.base.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmListener implements ResultCallback {
    public final EditRecordActivity activity;

    public DeleteConfirmListener(EditRecordActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(boolean confirmed) {
        // A false answer does nothing at all.
        if (confirmed) {
            // The listener itself is the doAsync receiver. That is why ReloadActivityAction casts
            // its argument to DeleteConfirmListener.
            AsyncKt.doAsync(this, null, new DeleteRecordAction(), 1);
        }
    }

    /**
     * Background delete task, an inner class so it can read the listener's activity directly.
     */
    public final class DeleteRecordAction extends Lambda implements Function1 {
        // The enclosing listener, read back by ReloadActivityAction
        public final DeleteConfirmListener owner = DeleteConfirmListener.this;

        public DeleteRecordAction() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            AnkoAsyncContext $receiver = (AnkoAsyncContext) it;
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            UserRecord record = activity.userRecord;
            // userRecord must already be set when the answer arrives. A null throws on the worker
            // thread and no reload is posted.
            Intrinsics.checkNotNull(record);
            Dao.deleteSingleRecord(record);
            // Posted only after deleteSingleRecord returns, so the screen finishes after the row
            // is gone.
            AsyncKt.uiThread($receiver, new ReloadActivityAction(this));
            return Unit.INSTANCE;
        }

    }
}
