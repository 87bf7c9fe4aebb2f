/*
 * Wires the history list when invoked: it builds a TrackerHistoryListAdapter over the
 * HistoryFragment's records and sets it on rv_history when that view is found. It calls
 * onBackPressed when there are three or fewer records, and it registers a HistoryResultListener
 * for "records_click_pos" results on the parent fragment manager.
 */
package app.history.listeners;

import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.fragment.history.HistoryFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.TrackerHistoryListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryAdapterSetup extends Lambda implements Function1 {
    public final HistoryFragment.HistoryLoader holder;

    public HistoryAdapterSetup(HistoryFragment.HistoryLoader historyLoader) {
        super(1);
        this.holder = historyLoader;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is only cast and null-checked; all the work goes through the holder's
        // fragment.
        Intrinsics.checkNotNullParameter((HistoryFragment)obj, "it");
        HistoryFragment historyFragment = holder.fragment;
        historyFragment.historyAdapter = new TrackerHistoryListAdapter(holder.fragment.getMActivity(), false, holder.fragment.records);
        RecyclerView view = (RecyclerView)holder.fragment._$_findCachedViewById(R.id.rv_history);
        if (view != null)
            view.setAdapter(holder.fragment.historyAdapter);
        // With exactly 3 records this branch runs after the adapter has already been set, and the
        // listener below is still registered.
        if (holder.fragment.records.size() <= 3) {
            holder.fragment.onBackPressed();
        }
        // Tying the listener to the view lifecycle owner removes it once the fragment's view is
        // destroyed.
        holder.fragment.getParentFragmentManager().setFragmentResultListener("records_click_pos",
                holder.fragment.getViewLifecycleOwner(), new HistoryResultListener(HistoryAdapterSetup.this));
        return Unit.INSTANCE;
    }
}
