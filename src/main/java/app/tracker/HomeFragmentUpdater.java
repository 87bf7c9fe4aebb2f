/*
 * Its work follows a fixed order: copy the loaded records into the fragment, update the record
 * count label, then pick one of two layouts. With no records it shows the empty stage and gives
 * the list a separate sample adapter. Otherwise it shows the list and add controls, sizes the add
 * button by locale, and binds the fragment's own records. Every view is looked up through the
 * fragment's view cache and skipped if absent, so the updater tolerates a fragment whose views are
 * gone.
 */
package app.tracker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.fragment.HomeFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.HomeRecentCardAdapter;

import com.zaldadex.database.local.UserRecord;

import java.util.ArrayList;
import java.util.Collection;

import app.ads.core.AppUtils;
import app.locale.RtlUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on the UI thread after HomeRecordsLoader has read the records, putting them into the
 * fragment's list and switching the home card between its empty and filled states.
 */
public final class HomeFragmentUpdater extends Lambda implements Function1 {
    public final HomeRecordsLoader owner;

    public HomeFragmentUpdater(HomeRecordsLoader homeRecordsLoader) {
        super(1);
        this.owner = homeRecordsLoader;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((HomeFragment) obj, "it");
        // The list is cleared and refilled in place on the UI thread, right before a new adapter
        // takes it below.
        this.owner.fragment.records.clear();
        // Clearing before addAll makes the list hold exactly the latest load, with nothing carried
        // over or duplicated from earlier loads; an empty load leaves it empty and takes the empty
        // branch below.
        this.owner.fragment.records.addAll(this.owner.loaded);
        TextView tvAll = (AppCompatTextView) this.owner.fragment._$_findCachedViewById(R.id.ac_tv_all);
        if (tvAll != null) {
            HomeFragment hf = this.owner.fragment;
            // The count is taken after the refill, so it shows the size of the new load: for
            // example, 12 loaded records give all_records_x formatted with 12.
            tvAll.setText(hf.getString(R.string.all_records_x, String.valueOf(hf.records.size())));
        }
        Collection<UserRecord> records = this.owner.fragment.records;
        // records is the list just refilled, so this tests the new load.
        if (records == null || records.isEmpty()) {
            // no records yet: show the empty stage with sample cards
            ViewGroup cl = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_home_stage_empty);
            if (cl != null) {
                cl.setVisibility(View.VISIBLE);
            }
            ViewGroup clAll = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_all);
            if (clAll != null) {
                clAll.setVisibility(View.GONE);
            }
            ViewGroup clAdd = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add);
            if (clAdd != null) {
                clAdd.setVisibility(View.GONE);
            }
            RecyclerView rv = (RecyclerView) this.owner.fragment._$_findCachedViewById(R.id.rv_home_stage);
            if (rv != null) {
                Activity mActivity = this.owner.fragment.getMActivity();
                // The samples go into a new local list, so the fragment's records stay empty and
                // the count label keeps showing zero.
                ArrayList<UserRecord> arrayList = new ArrayList<>();
                long now = System.currentTimeMillis();
                // Both samples carry the current time from a single clock read, so they share a
                // timestamp; their other constructor values are fixed.
                arrayList.add(new UserRecord(now, 117, 79, 78));
                arrayList.add(new UserRecord(now, 137, 89, 78));
                rv.setAdapter(new HomeRecentCardAdapter(mActivity, arrayList, this.owner.mainFragment));
            }
        } else {
            ViewGroup cl = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_home_stage_empty);
            if (cl != null) {
                cl.setVisibility(View.GONE);
            }
            ViewGroup clAll = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_all);
            if (clAll != null) {
                clAll.setVisibility(View.VISIBLE);
            }
            ViewGroup clAdd = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add);
            if (clAdd != null) {
                clAdd.setVisibility(View.VISIBLE);
            }
            // The add button is made wide, with the tv_get_it text shown, unless the locale
            // matches any of ru, de, pt, it, nl or ms. In that case the button becomes square and
            // the text is hidden.
            if (!AppUtils.matchesLocale(RtlUtils.INSTANCE, "ru") && !AppUtils.matchesLocale(RtlUtils.INSTANCE, "de")
                    && !AppUtils.matchesLocale(RtlUtils.INSTANCE, "pt") && !AppUtils.matchesLocale(RtlUtils.INSTANCE, "it")
                    && !AppUtils.matchesLocale(RtlUtils.INSTANCE, "nl") && !AppUtils.matchesLocale(RtlUtils.INSTANCE, "ms")) {
                if ((ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add) != null) {
                    ViewGroup addButton = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add);
                    Intrinsics.checkNotNullExpressionValue(addButton, "cl_add");
                    ViewGroup addButton2 = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add);
                    Intrinsics.checkNotNullExpressionValue(addButton2, "cl_add");
                    // Both lookups return the same cached view, so these are its own layout
                    // params, changed in place and set back so the view lays out again at the new
                    // size.
                    ViewGroup.LayoutParams l = addButton2.getLayoutParams();
                    // Sizes come from dimension resources in pixels: dp_94 wide by dp_40 tall for
                    // the wide button.
                    l.width = this.owner.fragment.getResources().getDimensionPixelSize(R.dimen.dp_94);
                    l.height = this.owner.fragment.getResources().getDimensionPixelSize(R.dimen.dp_40);
                    addButton.setLayoutParams(l);
                }
                TextView tv = (AppCompatTextView) this.owner.fragment._$_findCachedViewById(R.id.tv_get_it);
                if (tv != null) {
                    tv.setVisibility(View.VISIBLE);
                }
            } else {
                if ((ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add) != null) {
                    ViewGroup addButton = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add);
                    Intrinsics.checkNotNullExpressionValue(addButton, "cl_add");
                    ViewGroup addButton2 = (ConstraintLayout) this.owner.fragment._$_findCachedViewById(R.id.cl_add);
                    Intrinsics.checkNotNullExpressionValue(addButton2, "cl_add");
                    ViewGroup.LayoutParams l = addButton2.getLayoutParams();
                    // Same step as above, but with dp_40 on both sides, giving a square button.
                    l.width = this.owner.fragment.getResources().getDimensionPixelSize(R.dimen.dp_40);
                    l.height = this.owner.fragment.getResources().getDimensionPixelSize(R.dimen.dp_40);
                    addButton.setLayoutParams(l);
                }
                TextView tv2 = (AppCompatTextView) this.owner.fragment._$_findCachedViewById(R.id.tv_get_it);
                if (tv2 != null) {
                    tv2.setVisibility(View.GONE);
                }
            }
            RecyclerView rv = (RecyclerView) this.owner.fragment._$_findCachedViewById(R.id.rv_home_stage);
            if (rv != null) {
                Activity mActivity = this.owner.fragment.getMActivity();
                // The adapter gets the fragment's live records list, which the next load's updater
                // clears and refills in place, on the UI thread.
                rv.setAdapter(new HomeRecentCardAdapter(mActivity, this.owner.fragment.records, this.owner.mainFragment));
            }
        }
        // Function1 requires a return value; Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
