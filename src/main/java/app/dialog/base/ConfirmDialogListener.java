/*
 * Turns a dialog button press into a boolean for a ResultCallback: mode 0 reports true and mode 1
 * reports false, so one class can serve both the confirm and the cancel button.
 */
package app.dialog.base;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final Object obj;
    /**
     * Kept as Object and cast to ResultCallback only when a button is pressed, so a wrong type
     * surfaces then as ClassCastException.
     */
    public final Object callback;

    public ConfirmDialogListener(int mode, Object obj, Object confirmCallback) {
        this.mode = mode;
        this.obj = obj;
        this.callback = confirmCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode) {
            case 0:
                ((ResultCallback)this.callback).onResult(true);
                break;
            case 1:
                ((ResultCallback)this.callback).onResult(false);
                break;
            default:
                // Any other mode throws a NullPointerException.
                throw null;
        }
    }
}
