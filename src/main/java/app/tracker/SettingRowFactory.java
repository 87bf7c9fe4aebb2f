/*
 * Builds custom row views for the settings list. A SyncUserDataTask item gets a new AccountRowView
 * bound to the fragment's activity, and any other item gets null.
 */
package app.tracker;

import jalmevik.bloodpressureapp.bpmonitor.fragment.SettingFragment;

import com.peppa.widget.setting.base.BaseRowView;

import app.account.menu.AccountRowView;
import app.account.menu.SyncUserDataTask;
import ui.rows.items.RowGroup.RowViewFactory;
import ui.rows.BaseRowItem;

public final class SettingRowFactory implements RowViewFactory {
  public final SettingFragment fragment;

  public SettingRowFactory(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }

  @Override
  public final BaseRowView<BaseRowItem> createRowView(BaseRowItem item) {
    if (item instanceof SyncUserDataTask) {
      SettingFragment settingFragment = this.fragment;
      // The double cast only widens the generic type so the account row fits the factory's return
      // type.
      return (BaseRowView<BaseRowItem>) (BaseRowView) new AccountRowView(settingFragment.getMActivity(), null, 0, 6);
    }
    return null;
  }
}
