/*
 * Starts RecordsHolder in the background when the view is created and again when request 233
 * returns RESULT_OK, and drops its cached views when the view goes away.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.history;

import android.app.Activity;
import android.content.Intent;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;

import app.history.listeners.RecordsHolder;

import java.util.HashMap;

/**
 * The statistic cards over every reading, in rv_records.
 */
public final class RecordsFragment extends MyBaseFragment {
    /**
     * Views cached by id; this can stay null, so onDestroyView checks before clearing it.
     */
    public HashMap cachedViews;

    @Override
    public int getLayout() {
        return R.layout.fragment_history_records;
    }

    @Override
    public void initView() {
        super.initView();
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new RecordsHolder(this), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: a reading was saved or deleted.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new RecordsHolder(this), 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cachedViews != null) {
            // Emptied along with the view so that a new view does not reuse views from the old
            // one.
            cachedViews.clear();
        }
    }
}
