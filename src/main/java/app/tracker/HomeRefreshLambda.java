/*
 * Asks the main fragment's child pages to refresh by posting two fragment results:
 * main_refresh_home_page with an empty bundle, then main_refresh_tracker_page with refresh_home
 * set to 0.
 */
package app.tracker;

import androidx.core.os.BundleKt;

import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeRefreshLambda extends Lambda implements Function1 {
    public final HomeRefreshHost owner;

    public HomeRefreshLambda(HomeRefreshHost homeRefreshHost) {
        super(1);
        this.owner = homeRefreshHost;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MainFragment) obj, "it");
        try {
            this.owner.mainFragment.getChildFragmentManager().setFragmentResult("main_refresh_home_page", BundleKt.bundleOf());
            // If the first call throws, the catch skips this second result as well; the exception
            // is only printed, never rethrown.
            this.owner.mainFragment.getChildFragmentManager().setFragmentResult("main_refresh_tracker_page", BundleKt.bundleOf(new Pair("refresh_home", Integer.valueOf(0))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
