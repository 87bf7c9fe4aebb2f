package app.splash;

import android.widget.Toast;

import androidx.appcompat.ui.base.event.EventManager;

import jalmevik.bloodpressureapp.bpmonitor.activity.DebugActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Debug menu action: only refreshes home and shows a toast.
 */
public final class DebugDeleteAllAction extends Lambda implements Function1<DebugActivity, Unit> {
    public final DebugMenu outer;

    public DebugDeleteAllAction(DebugMenu outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((DebugActivity) it, "it");
        // Home screen listens for this event key to reload its data.
        EventManager.Companion.getInstance().notify("refresh_home");
        // The toast uses the activity reached through the enclosing menu objects as its context.
        Toast.makeText(outer.this$1.this$0, "Delete all record: OK", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
