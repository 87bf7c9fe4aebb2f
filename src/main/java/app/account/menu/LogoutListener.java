/*
 * Carries out the logout once the confirmation dialog reports its result. On a positive result it
 * logs out of each Google or Facebook provider linked to the current Firebase user, using the
 * dialog's activity. It then signs out of Firebase and publishes "account_logout". A negative
 * result does nothing.
 */
package app.account.menu;

import android.app.Activity;

import androidx.appcompat.ui.base.event.EventManager;

import app.backup.AuthManager;
import app.backup.FacebookLoginProvider;
import app.backup.GoogleLoginProvider;
import app.dialog.base.ResultCallback;

import jalmevik.bloodpressureapp.bpmonitor.utils.setting.LogoutUIDialog;

import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutListener implements ResultCallback {
    public final LogoutUIDialog dialog;

    public LogoutListener(LogoutUIDialog mDialog) {
        this.dialog = mDialog;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            Activity activity = dialog.activity;
            Intrinsics.checkParameterIsNotNull(activity, "context");
            // With no current user the provider loop is skipped, but the Firebase sign-out and the
            // logout event still run.
            FirebaseUser user = AuthManager.auth.getCurrentUser();
            if (user != null) {
                Iterable providers = user.getProviderData();
                if (providers != null) {
                    // sign out of every linked provider before clearing the account
                    for (UserInfo info : (Iterable<UserInfo>) providers) {
                        // Each entry is checked against both provider ids, so a user linked to
                        // Google and Facebook is logged out of both; other provider ids get no
                        // provider logout.
                        String provider = null;
                        if (Intrinsics.areEqual(info != null ? info.getProviderId() : null, "google.com")) {
                            (new GoogleLoginProvider()).logout(activity);
                        }

                        if (info != null) {
                            provider = info.getProviderId();
                        }

                        if (Intrinsics.areEqual(provider, "facebook.com")) {
                            (new FacebookLoginProvider()).logout(activity);
                        }
                    }
                }
            }

            // Kept after the loop: getCurrentUser is read at the start, and signing out first
            // would leave it null, so no provider would be logged out.
            AuthManager.auth.signOut();
            EventManager.Companion.getInstance().notify("account_logout");
        }
    }
}
