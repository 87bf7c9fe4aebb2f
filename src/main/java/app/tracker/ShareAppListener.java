/*
 * Settings-row listener that starts a plain-text send intent carrying the app's share text
 * whenever its row changes; the changed item is not read.
 */
package app.tracker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.fragment.SettingFragment;

import app.rating.callback.ShareTextProvider;
import kotlin.jvm.internal.Intrinsics;
import ui.rows.BaseRowItem;
import ui.rows.ItemChangeListener;

public final class ShareAppListener implements ItemChangeListener {
  public final SettingFragment fragment;

  public ShareAppListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }

  @Override
  public final void onItemChanged(BaseRowItem item) {
    ShareTextProvider shareTextProvider = ShareTextProvider.instance;
    Context context = fragment.getMActivity();
    String string = fragment.getString(R.string.bloodpressure_app_name);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.bloodpressure_app_name)");
    // Both null checks run before the intent is built, so a missing activity throws instead of
    // reaching the catch below, which handles only ActivityNotFoundException.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(string, "appName");
    try {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("text/plain");
      intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.share_email_title, string));
      intent.putExtra("android.intent.extra.TEXT", shareTextProvider.getShareText(context));
      context.startActivity(intent);
      // sEnabled is set only after startActivity returns. It stays unchanged when no app can
      // handle the share and ActivityNotFoundException is caught below, and any other exception
      // propagates.
      ShareTextProvider.sEnabled = true;
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }
}
