/*
 * AppCompatDialog base whose Builder creates alert dialogs styled with the
 * lib_v7_alert_dialog_theme style.
 */
package dev.zaldadex.rate.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import jalmevik.bloodpressureapp.bpmonitor.R;

public class BaseDialog extends AppCompatDialog{
  protected BaseDialog(){
    super(null);
  }
  public static class Builder extends AlertDialog.Builder{
    public Builder(Context context){
      // Every dialog from this builder uses that theme.
      super(context, R.style.lib_v7_alert_dialog_theme);
    }
  }
}
