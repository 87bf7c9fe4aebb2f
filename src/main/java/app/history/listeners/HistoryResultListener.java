/*
 * Handles click positions reported by the records list for the history fragment: for the
 * "records_click_pos" key it sends an empty "records_click" result from the history fragment and
 * scrolls rv_history to the "selected_pos" value.
 */
package app.history.listeners;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryResultListener implements FragmentResultListener {

    public final HistoryAdapterSetup owner;

    public HistoryResultListener(HistoryAdapterSetup adapterSetup) {
        this.owner = adapterSetup;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {

        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(result, "result");

        // Results under any other key are ignored.
        if (Intrinsics.areEqual(requestKey, "records_click_pos")) {
            FragmentKt.setFragmentResult(
                    /* fragment */ owner.holder.fragment,
                    /* request key */ "records_click",
                    /* bundle */ BundleKt.bundleOf()
            );

            RecyclerView view =
                    (RecyclerView) owner.holder.fragment._$_findCachedViewById(R.id.rv_history);

            if (view != null) {
                // getInt yields 0 when the key is missing, so a bundle without a position scrolls
                // to the top.
                view.scrollToPosition(result.getInt("selected_pos"));
            }
        }
    }
}
