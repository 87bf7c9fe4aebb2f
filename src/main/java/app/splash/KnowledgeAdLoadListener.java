/*
 * Ad display listener for the knowledge detail screen. Only dismissal acts: with finishOnClose, it
 * clears finishPending, marks finishing and finishes the activity. Clicks, load and failure are
 * ignored, so a failed ad never finishes the screen through this listener.
 */
package app.splash;

import android.content.Context;

import ad.request.AdError;
import ad.request.listener.AdDisplayListener;

import jalmevik.bloodpressureapp.bpmonitor.activity.KnowledgeDetailActivity;

public final class KnowledgeAdLoadListener implements AdDisplayListener {
    public final KnowledgeDetailActivity activity;
    public final boolean finishOnClose;

    public KnowledgeAdLoadListener(KnowledgeDetailActivity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    @Override public void onAdClicked(Context context) {
    }

    @Override public void onAdFailed(Context context, AdError error) {
    }

    @Override public void onAdLoad(Context context) {
    }

    @Override public void onAdDismiss(Context context) {
        if (finishOnClose) {
            KnowledgeDetailActivity activity = this.activity;
            // Same guard flag as KnowledgeAdCloseListener, preventing a second finish() when both
            // callbacks fire.
            if (!activity.finishing) {
                activity.finishPending = false;
                activity.finishing = true;
                activity.finish();
            }
        }
    }
}
