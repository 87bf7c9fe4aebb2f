/*
 * UI-thread step after DeleteRecordAction, reaching the edit activity through the delete task's
 * enclosing listener and finishing it via EditRecordActivity.finishWithResult.
 */
package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadActivityAction extends Lambda implements Function1 {
    public final DeleteConfirmListener.DeleteRecordAction parent;

    public ReloadActivityAction(DeleteConfirmListener.DeleteRecordAction parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object it) {
        // The argument is the doAsync receiver, the DeleteConfirmListener, and is only
        // null-checked.
        Intrinsics.checkNotNullParameter((DeleteConfirmListener) it, "it");
        EditRecordActivity.finishWithResult(parent.owner.activity, false, 1);
        return Unit.INSTANCE;
    }
}
