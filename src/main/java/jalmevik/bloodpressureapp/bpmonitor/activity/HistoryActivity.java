/*
 * Shows the history screen. initView adds a HistoryPageFragment to fcv_history once, passing along
 * a go_records flag read from the launching intent, and then asks BannerLoader for an ALL_HISTORY
 * banner in banner_layout. onDestroy releases that loader's ads for this activity and clears its
 * static bannerRequest. Companion.start builds the launching intent and starts this activity for a
 * result.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity;
import jalmevik.bloodpressureapp.bpmonitor.fragment.history.HistoryPageFragment;

import app.ads.core.BannerLocation;
import app.ads.loader.BannerLoader;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryActivity extends MyBaseActivity {
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public View getToolbarView() {
        return (ConstraintLayout) _$_findCachedViewById(R.id.cl_root);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    public void initView() {
        super.initView();
        if (getSupportFragmentManager().findFragmentByTag("HistoryPageFragment") == null) {
            Intent intent = getIntent();
            // A missing intent gives null, and areEqual against TRUE then fails, so the bundle
            // carries go_records only when the extra is true; otherwise the key is left out
            // entirely.
            Boolean goRecords = intent != null ? Boolean.valueOf(intent.getBooleanExtra("go_records", false)) : null;
            Bundle bundle = new Bundle();
            if (Intrinsics.areEqual(goRecords, Boolean.TRUE)) {
                bundle.putBoolean("go_records", true);
            }
            Fragment fragment = new HistoryPageFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fcv_history, fragment, "HistoryPageFragment")
                    .commit();
        }
        // The banner load sits outside the tag check, so it runs on every initView, including when
        // the fragment was restored.
        BannerLoader.INSTANCE.loadBanner(this, BannerLocation.ALL_HISTORY, (CardView) _$_findCachedViewById(R.id.banner_layout));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loader's ads and clears the shared cached ad, after the base class
        // has finished its own teardown.
        BannerLoader.INSTANCE.releaseAds(this);
        BannerLoader.bannerRequest = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Opens the history screen; bit 2 of the mask selects the default for goRecords.
         */
        public static void start(Companion companion, Activity activity, boolean goRecords, int mask) {
            // When the mask has the 2 bit set, the goRecords argument is ignored and false is
            // used: mask 2 with goRecords true gives false, while mask 0 keeps true.
            boolean openRecords = (mask & 2) != 0 ? false : goRecords;
            Intent intent = new Intent(activity, HistoryActivity.class);
            intent.putExtra("go_records", openRecords);
            // Request code 111 lets the caller's onActivityResult tell this screen's result apart
            // from others.
            activity.startActivityForResult(intent, 111);
        }
    }
}
