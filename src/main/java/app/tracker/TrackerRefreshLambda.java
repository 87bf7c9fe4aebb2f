/*
 * Posts the same two refresh results through the main fragment's child fragment manager as
 * HomeRefreshLambda does, but with refresh_home set to 1.
 */
package app.tracker;

import androidx.core.os.BundleKt;

import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackerRefreshLambda extends Lambda implements Function1 {
    public final TrackerRefreshHost owner;

    public TrackerRefreshLambda(TrackerRefreshHost trackerRefreshHost) {
        super(1);
        this.owner = trackerRefreshHost;
    }

    @Override
    public Object invoke(Object obj) {
        // The fragment passed in is only null-checked; the results go through the host's
        // mainFragment instead.
        Intrinsics.checkNotNullParameter((MainFragment) obj, "it");
        try {
            this.owner.mainFragment.getChildFragmentManager().setFragmentResult("main_refresh_home_page", BundleKt.bundleOf());
            // If the first call throws, this second result is skipped and the exception is only
            // printed.
            this.owner.mainFragment.getChildFragmentManager().setFragmentResult("main_refresh_tracker_page", BundleKt.bundleOf(new Pair("refresh_home", Integer.valueOf(1))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
