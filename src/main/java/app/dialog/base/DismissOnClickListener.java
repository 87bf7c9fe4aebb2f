/*
 * Shared click listener that dismisses the dialog stored in DebugAdsDialog.dialog, if any, and
 * clears that field so the next showDebugAdsDialog starts fresh.
 */
package app.dialog.base;

import android.app.AlertDialog;
import android.view.View;

import androidx.annotation.NonNull;

public final class DismissOnClickListener 
  implements View.OnClickListener
{
  public static final @NonNull DismissOnClickListener INSTANCE;

  @SuppressWarnings("unused")
  public final void onClick(View view)
  {
    AlertDialog dialog = DebugAdsDialog.dialog;
    if (dialog != null) {
      dialog.dismiss();
    } 
    DebugAdsDialog.dialog = null;
  }

  static {
    INSTANCE = new DismissOnClickListener();
  }
}
