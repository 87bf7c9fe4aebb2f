/*
 * Answer to the save-notes prompt when leaving the notes editor. On yes, it stores the activity's
 * notes JSON in AppSettings. Either way, it continues the normal back navigation.
 */
package app.splash;

import app.dialog.base.ResultCallback;
import lib.core.config.AppSettings;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditAddNotesActivity;

public final class NoteConfirmListener implements ResultCallback {
    public final EditAddNotesActivity activity;

    public NoteConfirmListener(EditAddNotesActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(boolean confirmed) {
        if (confirmed) {
            AppSettings.INSTANCE.setNotesJson(activity.getNotesJson());
        }
        // Runs for both answers, so declining leaves the stored JSON unchanged and still leaves
        // the screen.
        activity.invokeSuperOnBackPressed();
    }
}
