/*
 * Click handler that asks SyncUserDataTask to sync user data with the host row's activity, fetched
 * at each tap rather than at construction.
 */
package app.account.menu;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {

    public final SyncUserDataTask presenter;
    public final AccountRowView host;

    public MenuClickListener(SyncUserDataTask presenter, AccountRowView host) {
        this.presenter = presenter;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        presenter.syncUserData(host.getActivity());
    }
}
