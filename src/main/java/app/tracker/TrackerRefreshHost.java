package app.tracker;

import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.a.a.a;
import p.a.a.b;

/**
 * Background step of the main screen's refresh; it hands the main fragment to TrackerRefreshLambda on
 * the UI thread.
 */
public final class TrackerRefreshHost extends Lambda<Unit> implements Function1<a<MainFragment>, Unit> {
    public final MainFragment mainFragment;

    public TrackerRefreshHost(MainFragment mainFragment) {
        super(1);
        this.mainFragment = mainFragment;
    }

    @Override
    public Unit invoke(a<MainFragment> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        b.b(receiver, new TrackerRefreshLambda(this));
        return Unit.INSTANCE;
    }
}
