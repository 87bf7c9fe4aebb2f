package app.dialog.base;

import app.core.shared.data.util.ViewUtils;
import app.ui.effects.DismissListener;

public final class DismissHandler
    implements DismissListener
{
    public final  InputDialog  owner;

    public DismissHandler(InputDialog owner)
    { this.owner = owner; }

    @Override
    public final void onDismiss()
    {
        InputDialog dialog = owner;

        // The update runs only once per pending request; the flag is cleared before updating.
        if (dialog.pendingUpdate) {
            dialog.pendingUpdate = false;
            ViewUtils.update(true, dialog.updateTarget);
        } /* end if */
    }
}
