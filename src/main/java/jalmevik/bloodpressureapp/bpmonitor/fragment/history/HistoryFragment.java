/*
 * Loads all live readings off the main thread into records, and HistoryAdapterSetup then builds
 * the list from them on the UI thread. The load runs when the view is created and again whenever
 * an edit returns RESULT_OK for request 233. onResume starts an edit that the adapter set aside,
 * and does so at most once.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.history;

import android.app.Activity;
import android.content.Intent;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.TrackerHistoryListAdapter;

import app.history.listeners.HistoryAdapterSetup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every reading, newest first, in rv_history.
 */
public final class HistoryFragment extends MyBaseFragment {
    /**
     * Replaced as a whole by each load on the background thread; empty until the first load ends.
     */
    public List<UserRecord> records = new ArrayList<>();
    /**
     * Stays null until the list is set up, which onResume checks before it reads editData.
     */
    public TrackerHistoryListAdapter historyAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_history;
    }

    @Override
    public void initView() {
        super.initView();
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new HistoryLoader(this), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An edit asked for while the rating prompt showed starts once the screen is back.
        if (historyAdapter != null && historyAdapter.editData != null && historyAdapter.editData.getFirst()) {
            // editData's second value is the record to edit; its first says whether that edit is
            // still waiting.
            EditRecordActivity.launcher.launch(historyAdapter.activity, historyAdapter.editData.getSecond());
            // Cleared so that the same edit is not launched again on the next resume.
            historyAdapter.editData = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: a reading was saved or deleted.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new HistoryLoader(this), 1);
        }
    }

    /**
     * Loads every reading in the background, then sets up the list.
     */
    public static final class HistoryLoader extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<HistoryFragment>, Unit> {
        public final HistoryFragment fragment;

        public HistoryLoader(HistoryFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<HistoryFragment> receiver) {
            // false gives newest first; deleted readings are left out.
            fragment.records = Dao.loadAllData(false);
            org.jetbrains.anko.AsyncKt.uiThread(receiver, new HistoryAdapterSetup(this));
            return Unit.INSTANCE;
        }
    }
}
