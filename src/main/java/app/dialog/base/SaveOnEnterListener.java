/*
 * Editor action listener for the note dialog that turns the keyboard Done action, or any Enter key
 * event, into a click on the save text view.
 */
package app.dialog.base;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import jalmevik.bloodpressureapp.bpmonitor.R;

public final class SaveOnEnterListener
    implements TextView.OnEditorActionListener
{
    public final  AddNoteDialog  host;

    public SaveOnEnterListener(AddNoteDialog host)
    { this.host = host; }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // event is null for plain IME actions, so it is checked before the key code is read; Enter
        // matches on both key down and key up.
        if ((actionId == EditorInfo.IME_ACTION_DONE) ||
            ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
        {
            AppCompatTextView  tvSave = (AppCompatTextView) host.findViewById(R.id.ac_tv_save);

            if (tvSave != null) {
                tvSave.callOnClick();
            } /* end if */

            return true;
        } /* end if (...) */

        return false;
    }
}
