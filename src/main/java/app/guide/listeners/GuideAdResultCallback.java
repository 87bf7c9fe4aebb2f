/*
 * Handles the outcome of a full-screen ad request for the guide fragment: on success it only sets
 * shouldStartMain, and on failure it calls startMainActivity at once.
 */
package app.guide.listeners;

import jalmevik.bloodpressureapp.bpmonitor.fragment.guide.GuideLatestFragment;

import ad.base.FullScreenAd;

public final class GuideAdResultCallback implements FullScreenAd.ResultCallback {

    public final GuideLatestFragment fragment;

    public GuideAdResultCallback(GuideLatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            fragment.shouldStartMain = true;
        } else {
            fragment.startMainActivity();
        }
    }
}
