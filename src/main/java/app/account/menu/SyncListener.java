/*
 * Publishes the same "sync_data_event" on success, on error and on finish, so listeners refresh
 * after any sync outcome without learning which one occurred.
 */
package app.account.menu;

import androidx.appcompat.ui.base.event.EventManager;

import app.backup.remote.SyncJobHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SyncListener implements SyncJobHolder.SyncCallback {
    @Override
    public void onSuccess() {
        EventManager.Companion.getInstance().notify("sync_data_event");
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        EventManager.Companion.getInstance().notify("sync_data_event");
    }

    public void onFinish() {
        EventManager.Companion.getInstance().notify("sync_data_event");
    }
}
