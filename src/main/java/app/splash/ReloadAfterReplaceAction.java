/*
 * UI-thread step after ReplaceRecordAction updates a record. It finishes the edit screen with the
 * same finishWithResult call used by the insert and delete paths.
 */
package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadAfterReplaceAction extends Lambda implements Function1 {
    public final ReplaceRecordAction parent;

    public ReloadAfterReplaceAction(ReplaceRecordAction parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object it) {
        // The argument is the activity passed as doAsync receiver, only null-checked.
        Intrinsics.checkNotNullParameter((EditRecordActivity) it, "it");
        EditRecordActivity.finishWithResult(parent.activity, false, 1);
        return Unit.INSTANCE;
    }
}
