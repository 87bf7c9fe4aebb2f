package app.tracker;

import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Background step of the main screen's refresh; it hands the main fragment to TrackerRefreshLambda on
 * the UI thread.
 */
public final class TrackerRefreshHost extends Lambda<Unit> implements Function1<AnkoAsyncContext<MainFragment>, Unit> {
    public final MainFragment mainFragment;

    public TrackerRefreshHost(MainFragment mainFragment) {
        super(1);
        this.mainFragment = mainFragment;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<MainFragment> receiver) {
        // "$receiver" is the name reported if the task is invoked with null.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // This runs on the background thread. uiThread hands TrackerRefreshLambda to the main
        // thread and returns at once, while the lambda's work runs later.
        AsyncKt.uiThread(receiver, new TrackerRefreshLambda(this));
        return Unit.INSTANCE;
    }
}
