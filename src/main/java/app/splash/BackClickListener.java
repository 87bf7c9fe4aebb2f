/*
 * Click handler that treats a tap on its view exactly like the system back action on the policy
 * screen it holds.
 */
package app.splash;

import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.activity.MyPolicyActivity;

public final class BackClickListener implements View.OnClickListener {
  public final MyPolicyActivity activity;

  public BackClickListener(MyPolicyActivity activity) {
    this.activity = activity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
