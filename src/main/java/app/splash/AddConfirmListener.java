/*
 * Receives the answer from the "already have a record" dialog and starts a background
 * InsertRecordAction for the edit screen. The answer is passed straight through as that action's
 * replaceExisting flag.
 */
package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;

import java.util.Objects;

import org.jetbrains.anko.AsyncKt;

import app.dialog.base.ResultCallback;

public final class AddConfirmListener implements ResultCallback {
    public final EditRecordActivity activity;

    public AddConfirmListener(EditRecordActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(boolean confirmed) {
        EditRecordActivity activity = this.activity;
        EditRecordActivity.Launcher launcher = EditRecordActivity.launcher;
        // Throws NullPointerException here if the listener was built with a null activity, before
        // any background work is queued.
        Objects.requireNonNull(activity);
        AsyncKt.doAsync(activity, null, new InsertRecordAction(activity, confirmed), 1);
    }
}
