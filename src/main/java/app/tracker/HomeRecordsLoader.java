package app.tracker;

import jalmevik.bloodpressureapp.bpmonitor.fragment.HomeFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import p.a.a.a;
import p.a.a.b;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Background job that reloads the home records and then hands off to the UI updater.
 */
public final class HomeRecordsLoader extends Lambda implements Function1 {
    public final MainFragment mainFragment;
    public final HomeFragment fragment;

    public HomeRecordsLoader(HomeFragment homeFragment, MainFragment mainFragment) {
        super(1);
        this.fragment = homeFragment;
        this.mainFragment = mainFragment;
    }

    @Override
    public Object invoke(Object obj) {
        a receiver = (a) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The list is cleared and refilled in place, so anything already holding it sees the new
        // contents.
        this.fragment.records.clear();
        this.fragment.records.addAll(this.mainFragment.loadRecords(false));
        // UI work is posted rather than run directly because this runs off the main thread.
        b.b(receiver, new HomeFragmentUpdater(this));
        return Unit.INSTANCE;
    }
}
