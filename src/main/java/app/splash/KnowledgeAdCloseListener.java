/*
 * Result callback for a full-screen ad on the knowledge detail screen. When built with
 * finishOnClose, it copies the pending flag onto the activity and finishes the activity once the
 * ad is no longer pending. Without finishOnClose, results are ignored.
 */
package app.splash;

import ad.base.FullScreenAd;

import jalmevik.bloodpressureapp.bpmonitor.activity.KnowledgeDetailActivity;

public final class KnowledgeAdCloseListener implements FullScreenAd.ResultCallback {
    public final KnowledgeDetailActivity activity;
    public final boolean finishOnClose;

    public KnowledgeAdCloseListener(KnowledgeDetailActivity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public final void onResult(boolean pending) {
        if (finishOnClose) {
            KnowledgeDetailActivity activity = this.activity;
            activity.finishPending = pending;
            // activity.finishing is also set by KnowledgeAdLoadListener, so finish() runs at most
            // once through either listener.
            if (!pending && !activity.finishing) {
                activity.finishing = true;
                activity.finish();
            }
        }
    }
}
