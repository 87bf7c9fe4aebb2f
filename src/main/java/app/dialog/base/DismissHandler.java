/*
 * On dialog dismissal, if the owner's dismissed flag is set, clears the flag and calls
 * ViewUtils.setStatusBarLight(true) for the owner's activity.
 */
package app.dialog.base;

import app.utils.view.ViewUtils;
import app.ui.effects.DismissListener;

public final class DismissHandler
    implements DismissListener
{
    public final  AddNoteDialog  owner;

    public DismissHandler(AddNoteDialog owner)
    { this.owner = owner; }

    @Override
    public final void onDismiss()
    {
        AddNoteDialog dialog = owner;

        if (dialog.getDismissed()) {
            // Resetting the flag keeps a later dismissal from repeating this.
            dialog.setDismissed(false);
            ViewUtils.setStatusBarLight(true, dialog.getActivity());
        } /* end if */
    }
}
