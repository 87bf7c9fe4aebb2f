package app.tracker;

import jalmevik.bloodpressureapp.bpmonitor.fragment.HomeFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import com.zaldadex.database.local.UserRecord;

import java.util.List;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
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
    public List<UserRecord> loaded;

    public HomeRecordsLoader(HomeFragment homeFragment, MainFragment mainFragment) {
        super(1);
        this.fragment = homeFragment;
        this.mainFragment = mainFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The records are read into a list of their own here; the fragment's list, which the
        // shown adapter reads, is refilled from it on the UI thread by HomeFragmentUpdater.
        this.loaded = this.mainFragment.loadRecords(false);
        // UI work is posted rather than run directly because this runs off the main thread.
        AsyncKt.uiThread(receiver, new HomeFragmentUpdater(this));
        return Unit.INSTANCE;
    }
}
