/*
 * Callback for the debug screen's add-one-year action. It does no data work itself: it broadcasts
 * the "refresh_home" event through EventManager, then shows a short confirmation toast.
 */
package app.splash;

import android.widget.Toast;

import androidx.appcompat.ui.base.event.EventManager;

import jalmevik.bloodpressureapp.bpmonitor.activity.DebugActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DebugAddYearAction extends Lambda<Unit> implements Function1<DebugActivity, Unit> {
    public final DebugActivity outer;

    public DebugAddYearAction(DebugActivity outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Unit invoke(DebugActivity it) {
        // The argument is only null-checked. The stored outer activity is what serves as the
        // toast's context.
        Intrinsics.checkNotNullParameter((DebugActivity) it, "it");
        EventManager.Companion.getInstance().notify("refresh_home");
        Toast.makeText(outer, "Add one years data: OK", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
