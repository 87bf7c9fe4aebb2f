/*
 * Callback for the debug screen's delete-all action. It does no deleting itself: it broadcasts
 * "refresh_home" through EventManager and shows a short confirmation toast.
 */
package app.splash;

import android.widget.Toast;

import androidx.appcompat.ui.base.event.EventManager;

import jalmevik.bloodpressureapp.bpmonitor.activity.DebugActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DebugDeleteAllAction extends Lambda<Unit> implements Function1<DebugActivity, Unit> {
    public final DebugActivity outer;

    public DebugDeleteAllAction(DebugActivity outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Unit invoke(DebugActivity it) {
        Intrinsics.checkNotNullParameter((DebugActivity) it, "it");
        // Uses the same event name as the add-one-year action, so the same subscribers react to
        // both debug operations.
        EventManager.Companion.getInstance().notify("refresh_home");
        // The toast uses the debug activity as its context.
        Toast.makeText(outer, "Delete all record: OK", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
