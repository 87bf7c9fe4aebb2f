/*
 * Handles clicks for an EditNoteDialog. Mode 0 only dismisses it, while mode 1 first hands the
 * dialog's listener a Pair of false and the adapter's current data, then dismisses.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.dialog;

import android.view.View;

import kotlin.Pair;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object obj;

    public DialogClickListener(int mode, Object dialog) {
        this.mode = mode;
        obj = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                ((EditNoteDialog)obj).dismiss();
                break;
            case 1:
                ((EditNoteDialog)obj).listener.invoke(new Pair<>(Boolean.FALSE, ((EditNoteDialog)obj).adapter.getData()));
                ((EditNoteDialog)obj).dismiss();
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
