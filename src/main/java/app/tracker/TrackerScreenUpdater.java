/*
 * Refreshes the tracker screen for a TrackerRefreshAction when run with the fragment. When the
 * action's refresh flag is set, it reloads the chart in the background from the fragment's
 * records. Otherwise it wires the click handlers of the chart, the add area, the top summary and
 * the go-to-records text. It then switches the layout between an empty state, with covers, sample
 * records and the add-now label, and a filled state showing up to three of the fragment's own
 * records. Each view is looked up by id and skipped when missing, and the top summary is updated
 * last in every case.
 */
package app.tracker;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tracker.chart.ChartDataLoader;
import app.ads.core.AppUtils;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.TrackerHistoryListAdapter;
import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;

import com.zaldadex.database.local.UserRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackerScreenUpdater extends Lambda<Unit> implements Function1<TrackerFragment, Unit> {
    /**
     * Carries the refresh flag, the force flag, the index and the fragment whose views are
     * updated. Every step reads the fragment through it rather than through the invoke argument,
     * which is only null-checked.
     */
    public final TrackerRefreshAction state;
    
    public TrackerScreenUpdater(TrackerRefreshAction action) {
        super(1);
        this.state = action;
    }

    @Override
    public Unit invoke(TrackerFragment it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A refresh pass only reloads the chart and wires no click handlers; those are set only on
        // a pass with refresh false.
        if (state.refresh) {
            TrackerChartLayout tcl = (TrackerChartLayout)this.state.tracker._$_findCachedViewById(R.id.tcl);
            if (tcl != null) {
                int index = this.state.index;
                boolean force = this.state.force;
                List<UserRecord> records = this.state.tracker.records;
                
                // ChartDataLoader receives the fragment's records list along with the force flag
                // and the index, and runs through Anko's doAsync on the chart view.
                org.jetbrains.anko.AsyncKt.doAsync(tcl, null, new ChartDataLoader(tcl, force, records, index), 1);
            }
        } else {
            TrackerFragment fragment = this.state.tracker;
            TrackerChartLayout tcl;
            tcl = (TrackerChartLayout)fragment._$_findCachedViewById(R.id.tcl);
            if (tcl != null) {
                tcl.setOnClickListener(new ChartClickListener(fragment));
            }
            ConstraintLayout cl_add;
            cl_add = (ConstraintLayout)fragment._$_findCachedViewById(R.id.cl_add);
            if (cl_add != null) {
                // The add area and the go-to-records text use AppUtils.clickWithDebounce, while
                // the chart and the top area get plain click listeners.
                AppUtils.clickWithDebounce(cl_add, 0L, new AddRecordClickHandler(fragment), 1);
            }
            ConstraintLayout cl_top;
            cl_top = (ConstraintLayout)fragment._$_findCachedViewById(R.id.cl_top);
            if (cl_top != null) {
                cl_top.setOnClickListener(new StatsModeClickListener(fragment));
            }
            AppCompatTextView ac_tv_go_record;
            ac_tv_go_record = (AppCompatTextView)fragment._$_findCachedViewById(R.id.ac_tv_go_record);
            if (ac_tv_go_record != null) {
                AppUtils.clickWithDebounce(ac_tv_go_record, 0L, new GoRecordClickHandler(fragment), 1);
            }
        }

        Collection records1 = this.state.tracker.records;
        // A null list is treated the same as an empty one here and gives the empty state.
        if (((records1 == null) || records1.isEmpty())) {
            // In the empty state the cover views show, the add icon and the go-to-records text
            // hide, and the label reads add_now.
            ConstraintLayout cl_cover;
            cl_cover = (ConstraintLayout)this.state.tracker._$_findCachedViewById(R.id.cl_cover);
            if (cl_cover != null) {
                cl_cover.setVisibility(View.VISIBLE);
            }

            View v_cover;
            v_cover = this.state.tracker._$_findCachedViewById(R.id.v_cover);
            if (v_cover != null) {
                v_cover.setVisibility(View.VISIBLE);
            }

            ImageView iv_add;
            iv_add = (ImageView)this.state.tracker._$_findCachedViewById(R.id.iv_add);
            if (iv_add != null) {
                iv_add.setVisibility(View.GONE);
            }

            AppCompatTextView ac_tv_go_record;
            ac_tv_go_record = (AppCompatTextView)this.state.tracker._$_findCachedViewById(R.id.ac_tv_go_record);
            if (ac_tv_go_record != null) {
                ac_tv_go_record.setVisibility(View.GONE);
            }

            TextView tv_get_it;
            tv_get_it = (TextView)this.state.tracker._$_findCachedViewById(R.id.tv_get_it);
            if (tv_get_it != null) {
                tv_get_it.setText(this.state.tracker.getString(R.string.add_now));
            }

            // With no records of the tracker's own, the preview list is filled from the sample
            // records instead, in reversed order, and never marked as having more.
            List<UserRecord> list = AppUtils.getDefaultRecords();
            // Collections.reverse works in place, so the list returned by getDefaultRecords is
            // itself reordered before it reaches the adapter.
            Collections.reverse(list);
            RecyclerView rv_bottom;
            rv_bottom = (RecyclerView)this.state.tracker._$_findCachedViewById(R.id.rv_bottom);
            if (rv_bottom != null) {
                rv_bottom.setAdapter(new TrackerHistoryListAdapter(this.state.tracker.getMActivity(), false, list));
            }

        } else {
            // hasMore is only set inside the rv_bottom check, since it is only passed to that
            // adapter.
            boolean hasMore = false;
            ConstraintLayout cl_cover;
            cl_cover = (ConstraintLayout)this.state.tracker._$_findCachedViewById(R.id.cl_cover);
            if (cl_cover != null) {
                cl_cover.setVisibility(View.GONE);
            }

            View v_cover;
            v_cover = this.state.tracker._$_findCachedViewById(R.id.v_cover);
            if (v_cover != null) {
                v_cover.setVisibility(View.GONE);
            }

            ImageView iv_add;
            iv_add = (ImageView)this.state.tracker._$_findCachedViewById(R.id.iv_add);
            if (iv_add != null) {
                iv_add.setVisibility(View.VISIBLE);
            }

            TextView tv_get_it;
            tv_get_it = (TextView)this.state.tracker._$_findCachedViewById(R.id.tv_get_it);
            if (tv_get_it != null) {
                tv_get_it.setText(this.state.tracker.getString(R.string.add));
            }

            RecyclerView rv_bottom;
            rv_bottom = (RecyclerView)this.state.tracker._$_findCachedViewById(R.id.rv_bottom);
            if (rv_bottom != null) {
                Activity mActivity = this.state.tracker.getMActivity();
                if (this.state.tracker.records.size() > 3) {
                    hasMore = true;
                }

                // only the first three records are shown in the preview list
                List<UserRecord> latest = new ArrayList<>();
                for (UserRecord record : this.state.tracker.records) {
                    // A record is kept when its first position in the list is below 3. For five
                    // records this keeps the first three, and hasMore is true because 5 > 3.
                    if (this.state.tracker.records.indexOf(record) < 3) {
                        latest.add(record);
                    }
                }
                rv_bottom.setAdapter(new TrackerHistoryListAdapter(mActivity, hasMore, latest));
            }

            // The go-to-records text shows only when there are more than three records, matching
            // hasMore. With exactly three it stays hidden, since all of them are already in the
            // preview.
            if (this.state.tracker.records.size() > 3) {
                AppCompatTextView ac_tv_go_record;
                ac_tv_go_record = (AppCompatTextView)this.state.tracker._$_findCachedViewById(R.id.ac_tv_go_record);
                if (ac_tv_go_record != null) {
                    ac_tv_go_record.setVisibility(View.VISIBLE);
                }
            } else {
                AppCompatTextView ac_tv_go_record;
                ac_tv_go_record = (AppCompatTextView)this.state.tracker._$_findCachedViewById(R.id.ac_tv_go_record);
                if (ac_tv_go_record != null) {
                    ac_tv_go_record.setVisibility(View.GONE);
                }
            }
        }

        // Unlike the mode switch in StatsModeClickListener, this update runs even when there are
        // no records.
        this.state.tracker.updateTopSummary();
        return Unit.INSTANCE;
    }

}
