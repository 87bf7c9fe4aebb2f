/*
 * Kotlin one-argument function that closes the dialog held in DialogHolder.dialog and then clears
 * that field; its ConstraintLayout argument is only null-checked, and callers share the single
 * INSTANCE.
 */
package app.dialog.base;

import android.app.AlertDialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstraintDismissAction 
  extends Lambda
  implements Function1
{
  @Override
  public final Object invoke(Object it)
  {
    Intrinsics.checkNotNullParameter((ConstraintLayout)it, "it");

    AlertDialog dialog = DialogHolder.dialog;
    if (dialog != null) {
      dialog.dismiss();
    } 
    // Clearing the field makes a repeated call do nothing.
    DialogHolder.dialog = null;

    return Unit.INSTANCE;
  }

  public ConstraintDismissAction() {
    super(1);
  }
  static {
   INSTANCE = new ConstraintDismissAction();
  } 

  public static final  ConstraintDismissAction INSTANCE;
}
