/*
 * Turns a clicked list position into a fragment result: the Kotlin function receives the position,
 * reaches the RecordsFragment through the RecordsSetupLambda that created it, and posts the
 * position under "selected_pos" with request key "records_click_pos".
 */
package app.history.listeners;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import jalmevik.bloodpressureapp.bpmonitor.fragment.history.RecordsFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickPositionLambda extends Lambda implements Function1 {
    public final RecordsSetupLambda holder;

    public ClickPositionLambda(RecordsSetupLambda recordsSetupLambda) {
        super(1);
        this.holder = recordsSetupLambda;
    }

    @Override
    public Object invoke(Object obj) {
        // The position arrives boxed; any Number is accepted and cut down to an int.
        int position = ((Number)obj).intValue();
        RecordsFragment fragment = this.holder.holder.fragment;
        Pair<String, Integer> tuple = new Pair<>("selected_pos", position);
        FragmentKt.setFragmentResult(/* fragment */ fragment, /* request key */ "records_click_pos", /* bundle */ BundleKt.bundleOf(tuple));
        return Unit.INSTANCE;
    }
}
