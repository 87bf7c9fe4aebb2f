/*
 * Turns the outcome of a login attempt into an "account_login" event on the shared EventManager:
 * true on success, or false together with the exception on error. A cancelled login publishes
 * nothing.
 */
package app.account.menu;

import androidx.appcompat.ui.base.event.EventManager;

import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class AccountLoginListener implements app.backup.LoginListener {
    @Override
    public void onSuccess(FirebaseUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        EventManager eventManager = EventManager.Companion.getInstance();
        Boolean success = true;
        // Subscribers receive only the flag; the signed-in user is null-checked but not forwarded.
        eventManager.notify("account_login", success);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        EventManager eventManager = EventManager.Companion.getInstance();
        Boolean success = false;
        eventManager.notify("account_login", success, e);
    }
}
