/*
 * Settings-row listener that starts the CSV export as a background task through Anko's doAsync
 * whenever its row changes; the changed item itself is not read.
 */
package app.tracker;

import android.app.Activity;

import jalmevik.bloodpressureapp.bpmonitor.fragment.SettingFragment;

import org.jetbrains.anko.AsyncKt;
import app.rating.callback.CsvExporter;
import app.rating.callback.ShareTextProvider;
import kotlin.jvm.internal.Intrinsics;
import ui.rows.BaseRowItem;
import ui.rows.ItemChangeListener;

public final class ExportFileListener implements ItemChangeListener {
  public final SettingFragment fragment;

  public ExportFileListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }

  @Override
  public final void onItemChanged(BaseRowItem item) {
    ShareTextProvider shareTextProvider = ShareTextProvider.instance;
    Activity context = fragment.getMActivity();
    // The activity is checked for null here, so a missing activity fails before any background
    // work is queued.
    Intrinsics.checkNotNullParameter(context, "context");
    AsyncKt.doAsync(shareTextProvider, null, new CsvExporter(context), 1);
  }
}
