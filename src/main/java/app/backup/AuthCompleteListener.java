/*
 * Completion callback for a Firebase credential sign-in started by a SocialLoginProvider. On
 * success it reads the now-current user from AuthManager.auth, picks a profile photo URL by
 * provider, saves that URL and the provider type name to LoginPrefs, then hands the user to the
 * provider's listener. On failure, or when no current user exists after success, it wraps the
 * reason in a LoginException for onError. Every outcome goes through provider.listener, so the
 * provider must store its listener before the sign-in task completes.
 */
package app.backup;

import android.app.Activity;
import android.net.Uri;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.UserInfo;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCompleteListener<TResult> implements OnCompleteListener<AuthResult> {
    /**
     * Source of both the LoginType used in messages and prefs and the listener that receives the
     * result.
     */
    public final SocialLoginProvider provider;
    public final Activity activity;

    public AuthCompleteListener(SocialLoginProvider provider, Activity activity) {
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.isSuccessful()) {
            FirebaseUser firebaseUser = AuthManager.auth.getCurrentUser();
            // A successful task can still leave no current user; that case is reported as an
            // error, e.g. "Auth with GOOGLE user return null".
            if (firebaseUser == null) {
                StringBuilder message = new StringBuilder("Auth with ");
                message.append(this.provider.getProviderType().name());
                message.append(" user return null");
                LoginException loginException = new LoginException(message.toString());
                LoginListener listener = this.provider.listener;
                if (listener != null) {
                    listener.onError(loginException);
                    return;
                }
                return;
            }
            // Stays empty when the user has no photo URL, so an empty string is stored.
            String str = "";
            if (firebaseUser.getPhotoUrl() != null) {
                String valueOf = String.valueOf(firebaseUser.getPhotoUrl());
                // For non-Facebook sign-ins the first provider entry with id "google.com" replaces
                // the user-level URL, or gives empty if that entry has no photo; without such an
                // entry the user-level URL is kept. The "s96-c" token is then replaced, e.g.
                // ".../s96-c/a.jpg" becomes ".../s300-c/a.jpg".
                if (this.provider.getProviderType() != LoginType.FACEBOOK) {
                    Iterator<? extends UserInfo> it = firebaseUser.getProviderData().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        UserInfo userInfo = it.next();
                        Intrinsics.checkExpressionValueIsNotNull(userInfo, "providerData");
                        if (Intrinsics.areEqual(userInfo.getProviderId(), "google.com")) {
                            Uri photoUri = userInfo.getPhotoUrl();
                            if (photoUri != null) {
                                String uri = photoUri.toString();
                                if (uri != null) {
                                    str = uri;
                                }
                            }
                            valueOf = str;
                            break;
                        }
                    }
                    str = valueOf.replace("s96-c", "s300-c");
                } else {
                    // Facebook URLs get a height=300 query and the current time in milliseconds,
                    // so each sign-in stores a different string.
                    str = new StringBuilder().append(valueOf).append("?height=300&timestamp=").append(System.currentTimeMillis()).toString();
                }
            }
            LoginPrefs prefs = LoginPrefs.instance;
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            LoginPrefs.userPhotoUrl.setValue(prefs, LoginPrefs.$$delegatedProperties[1], str);
            String typeName = this.provider.getProviderType().name();
            Intrinsics.checkParameterIsNotNull(typeName, "<set-?>");
            LoginPrefs.loginType.setValue(prefs, LoginPrefs.$$delegatedProperties[2], typeName);
            LoginListener listener2 = this.provider.listener;
            if (listener2 != null) {
                listener2.onSuccess(firebaseUser);
                return;
            }
            return;
        }
        // A null exception message becomes "null" through StringBuilder, e.g. "Auth with FACEBOOK
        // failed:null"; with no exception the text ends at "failed:".
        String str2 = "";
        if (task.getException() != null) {
            Exception exception = task.getException();
            if (exception != null) {
                str2 = exception.getMessage();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        LoginException loginException2 = new LoginException(new StringBuilder("Auth with ").append(this.provider.getProviderType().name()).append(" failed:").append(str2).toString());
        LoginListener listener3 = this.provider.listener;
        if (listener3 != null) {
            listener3.onError(loginException2);
        }
    }
}
