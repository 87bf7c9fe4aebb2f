/*
 * Kotlin one-argument function that null-checks its View argument, closes the dialog held in
 * DialogHolder.dialog and clears the field; it behaves like ConstraintDismissAction but takes a
 * View.
 */
package app.dialog.base;

import android.app.AlertDialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewDismissAction  
  extends Lambda 
  implements Function1
{
  @Override
  public final Object invoke(Object it)
  {
    Intrinsics.checkNotNullParameter((View)it, "it");

    AlertDialog dialog = DialogHolder.dialog;
    if (dialog != null) {
      dialog.dismiss();
    } 
    DialogHolder.dialog = null;

    return Unit.INSTANCE;
  }

  public ViewDismissAction() {
    super(1);
  }
  static {
   INSTANCE = new ViewDismissAction();
  } 
  
  public static final  ViewDismissAction INSTANCE;

}
