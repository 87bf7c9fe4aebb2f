/*
 * Runs when the new-note dialog is dismissed. It hides the v_bg_new_note background view and sets
 * the status bar back to the white colour resource.
 */
package app.splash;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.EditAddNotesActivity;

import app.utils.view.ViewUtils;

public final class NoteDialogDismissListener implements DialogInterface.OnDismissListener {
    public final EditAddNotesActivity activity;

    public NoteDialogDismissListener(EditAddNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        View background = activity._$_findCachedViewById(R.id.v_bg_new_note);
        if (background != null) {
            // GONE, so the backdrop takes no layout space.
            background.setVisibility(View.GONE);
        }

        AppCompatActivity host = activity;
        // Runs even when the background view was not found. The colour is resolved from resources
        // with a null theme.
        ViewUtils.setStatusBarColor(host, ResourcesCompat.getColor(host.getResources(), R.color.white, null), false);
    }
}
