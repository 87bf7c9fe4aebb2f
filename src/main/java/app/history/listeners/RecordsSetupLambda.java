/*
 * Fills in the records list of a RecordsFragment when invoked. It finds the rv_records
 * RecyclerView through the fragment's lazily built view cache. If the view exists, it attaches a
 * RecordsAdapter over the captured data list, a filter of every statistic type except SAMPLE_DATA,
 * and a ClickPositionLambda that turns item clicks into fragment results.
 */
package app.history.listeners;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.fragment.history.RecordsFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.RecordsAdapter;

import app.knowledge.StatisticType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordsSetupLambda extends Lambda implements Function1 {
    public final RecordsHolder holder;
    public final List dataList;

    public RecordsSetupLambda(RecordsHolder recordsHolder, List list) {
        super(1);
        this.holder = recordsHolder;
        this.dataList = list;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is only cast and null-checked; the fragment actually used is the holder's.
        Intrinsics.checkNotNullParameter((RecordsFragment)obj, "it");
        RecordsFragment fragment = holder.fragment;
        // The cache is created on first use so the lookup below can store into it.
        if (fragment.cachedViews == null) {
            fragment.cachedViews = new HashMap<>();
        }
        // On a cache miss it falls back to findViewById on the fragment's view and stores the
        // result; with no fragment view yet, nothing is cached and no adapter is set.
        View view = (View)fragment.cachedViews.get(R.id.rv_records);
        View view2 = view;
        if (view == null) {
            View view1 = fragment.getView();
            if (view1 == null) {
                view2 = null;
            } else {
                View view_ = view1.findViewById(R.id.rv_records);
                fragment.cachedViews.put(R.id.rv_records, view_);
                view2 = view_;
            }
        }
        RecyclerView recyclerView = (RecyclerView)view2;
        if (recyclerView != null) {
            Activity mActivity = holder.fragment.getMActivity();
            List dataList = this.dataList;
            Intrinsics.checkNotNullExpressionValue(dataList, "dataList");
            StatisticType[] statisticTypes = StatisticType.values();
            List filter;

            // every statistic type except the sample data
            ArrayList types = new ArrayList();
            // The bound 6 covers all six constants, leaving five types in declaration order from
            // AVERAGE_24_HOUR to MINIMUM.
            for (int i = 0; i < 6; i++) {
                StatisticType statisticType = statisticTypes[i];
                if (statisticType != StatisticType.SAMPLE_DATA) {
                    types.add(statisticType);
                }
            }
            filter = CollectionsKt.toMutableList(types);

            // Passing this lets the click lambda reach the fragment through holder.fragment.
            ClickPositionLambda clickListener = new ClickPositionLambda(this);
            recyclerView.setAdapter(new RecordsAdapter(mActivity, dataList, filter, clickListener));
        }
        return Unit.INSTANCE;
    }
}
