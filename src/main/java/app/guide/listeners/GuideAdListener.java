/*
 * Reacts to ad display events for the guide fragment; only dismissal acts, clearing the fragment's
 * shouldStartMain flag and then calling startMainActivity, while click, failure and load events
 * are ignored.
 */
package app.guide.listeners;

import android.content.Context;

import jalmevik.bloodpressureapp.bpmonitor.fragment.guide.GuideLatestFragment;

import ad.request.AdError;
import ad.request.listener.AdDisplayListener;

public final class GuideAdListener implements AdDisplayListener {

    public final GuideLatestFragment fragment;

    public GuideAdListener(GuideLatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(Context context) {

    }

    @Override
    public void onAdFailed(Context context, AdError error) {

    }

    @Override
    public void onAdLoad(Context context) {

    }

    @Override
    public void onAdDismiss(Context context) {
        // Cleared before the call so that startMainActivity runs with the flag already false.
        fragment.shouldStartMain = false;
        fragment.startMainActivity();
    }
}
