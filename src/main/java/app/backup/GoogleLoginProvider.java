/*
 * Google sign-in that ends in a Firebase session. login builds a client asking for an ID token for
 * the app's web client id plus email, and launches its sign-in screen with request code 30001.
 * onActivityResult handles only that code: an OK result is turned into an account and passed to
 * firebaseAuthWithGoogle, which checks activity and network, runs dismissAction, and signs in to
 * Firebase with AuthCompleteListener reporting the outcome. Any other result code reports a
 * cancel; sign-in API errors report a LoginException carrying the ApiException as cause.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;

import ads.util.AdUtils;
import app.error.NetworkException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleLoginProvider extends SocialLoginProvider {
    /**
     * Last client built by login or logout; replaced on every call.
     */
    public GoogleSignInClient googleClient;

    @Override
    public LoginType getProviderType() {
        return LoginType.GOOGLE;
    }

    @Override
    public void login(Activity activity, LoginListener loginListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Kept for firebaseAuthWithGoogle, which uses the activity for the network check and as
        // listener scope.
        this.activity = activity;
        this.listener = loginListener;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.default_web_client_id)).requestEmail().build();
        GoogleSignInClient gsc = GoogleSignIn.getClient(activity, gso);
        Intrinsics.checkExpressionValueIsNotNull(gsc, "GoogleSignIn.getClient(activity, gso)");
        this.googleClient = gsc;
        Intent signInIntent = gsc.getSignInIntent();
        Intrinsics.checkExpressionValueIsNotNull(signInIntent, "mGoogleSignInClient.signInIntent");
        // This code must match the check in onActivityResult, or the result is ignored.
        activity.startActivityForResult(signInIntent, 30001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes are ignored entirely, with no listener call.
        if (requestCode == 30001) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or account becomes a failed task, which getResult below throws
                // as ApiException.
                Task<GoogleSignInAccount> handleSignInResult = GoogleSignIn.getSignedInAccountFromIntent(intent);
                try {
                    if (false) {
                        throw (ApiException) null;
                    }
                    GoogleSignInAccount account = (GoogleSignInAccount) handleSignInResult.getResult(ApiException.class);
                    if (account != null) {
                        firebaseAuthWithGoogle(account);
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (ApiException e) {
                    // Reported as an error with the ApiException as cause; no cancel follows
                    // because the handler returns.
                    e.printStackTrace();
                    Intrinsics.checkParameterIsNotNull("Google sign in failed: " + e.getMessage(), "msg");
                    LoginListener listener = this.listener;
                    if (listener != null) {
                        listener.onError(new LoginException(new StringBuilder("Sign Google Failed:").append(e.getMessage()).toString(), e));
                        return;
                    }
                    return;
                }
            }
            // Reached only when the result code is not RESULT_OK, e.g. the user backs out of the
            // account picker.
            LoginListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onCancel();
            }
        }
    }

    /**
     * Requires a non-null account id, otherwise a NullPointerException is thrown before any
     * listener call. The credential uses only the ID token, with null for the access token.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        StringBuilder builder = new StringBuilder("firebaseAuthWithGoogle:");
        String str = account.getId();
        if (str != null) {
            Intrinsics.checkParameterIsNotNull(builder.append(str).toString(), "msg");
            String idToken = account.getIdToken();
            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
            Intrinsics.checkExpressionValueIsNotNull(credential, "GoogleAuthProvider.getCr\u2026ntial(acct.idToken, null)");
            Intrinsics.checkParameterIsNotNull(credential, "credential");
            Activity context = this.activity;
            // Checks run in this order: missing activity, then no network via AdUtils, each
            // reported through onError without starting the Firebase sign-in.
            if (context == null) {
                LoginListener listener = this.listener;
                if (listener != null) {
                    listener.onError(new LoginException("context is null"));
                }
            } else if (!AdUtils.isNetworkConnected(context)) {
                LoginListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onError(new NetworkException(null, 1));
                }
            } else {
                // dismissAction runs only once sign-in is actually about to start.
                Function0<Unit> action = this.dismissAction;
                if (action != null) {
                    action.invoke();
                }
                Task<AuthResult> authTask = AuthManager.auth.signInWithCredential(credential);
                AuthCompleteListener<Object> listener3 = new AuthCompleteListener<>(this, context);
                // Activity-scoped listener, so the Tasks API drops it when the activity stops and
                // no result is delivered after that.
                authTask.addOnCompleteListener(context, listener3);
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Builds a fresh client from the given context with the same options, so it works even if
     * login never ran on this instance. The sign-out outcome goes to the two singleton listeners;
     * any exception while setting up is printed and swallowed.
     */
    public void logout(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(context.getString(R.string.default_web_client_id)).requestEmail().build();
            GoogleSignInClient gsc = GoogleSignIn.getClient(context, gso);
            Intrinsics.checkExpressionValueIsNotNull(gsc, "GoogleSignIn.getClient(context, gso)");
            this.googleClient = gsc;
            Task<Void> signOutTask = gsc.signOut();
            LogoutSuccessListener successListener = LogoutSuccessListener.INSTANCE;
            signOutTask.addOnSuccessListener(successListener);
            signOutTask.addOnFailureListener(LogoutFailureListener.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
