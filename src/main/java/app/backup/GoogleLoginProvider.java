package app.backup;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthCredential;

import app.net.error.NetworkException;
import app.net.utils.NetworkUtils;
import common.text.StringBuilderUtils;
import j.f.b.e.b.a.i.GoogleSignInClient;
import j.f.b.e.b.a.i.GoogleSignInResult;
import j.f.b.e.d.h.ApiException;
import j.f.b.e.g.i.jh;
import j.f.b.e.k.Task;
import j.f.b.e.k.i0;
import j.f.b.e.k.w;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Google sign-in via an activity result with request code 30001, followed by a Firebase credential
 * exchange.
 */
public final class GoogleLoginProvider extends SocialLoginProvider {
    public GoogleSignInClient googleClient;

    @Override
    public LoginType getProviderType() {
        return LoginType.GOOGLE;
    }

    @Override
    public void login(Activity activity, LoginListener loginListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.listener = loginListener;
        // Starts from the default sign-in options and adds this app's web client id so an ID token
        // is issued for Firebase.
        GoogleSignInOptions options = GoogleSignInOptions.D;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(options, "null reference");
        HashSet set = new HashSet<>(options.p);
        boolean baseFlag = options.s;
        boolean extraFlag = options.t;
        String serverClientId = options.u;
        Account account = options.q;
        String extraValue = options.v;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.V(options.w);
        String trailingValue = options.x;
        String string = activity.getString(R.string.default_web_client_id);
        j.f.b.e.c.a.e(string);
        // A different server client id already in the base options is rejected.
        j.f.b.e.c.a.b(serverClientId == null || serverClientId.equals(string), "two different server client ids provided");
        set.add(GoogleSignInOptions.z);
        set.add(GoogleSignInOptions.y);
        // When scope C is present, scope B is removed so both are not requested together.
        if (set.contains(GoogleSignInOptions.C)) {
            Scope scope = GoogleSignInOptions.B;
            if (set.contains(scope)) {
                set.remove(scope);
            }
        }
        // Scope A is added unless an account is set and no scopes remain.
        if (account == null || !set.isEmpty()) {
            set.add(GoogleSignInOptions.A);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(set), account, true, baseFlag, extraFlag, string, extraValue, extensions, trailingValue);
        GoogleSignInClient gsc = new GoogleSignInClient(activity, gso);
        Intrinsics.checkExpressionValueIsNotNull(gsc, "GoogleSignIn.getClient(activity, gso)");
        this.googleClient = gsc;
        Context context = gsc.a_4;
        Intent signInIntent;
        // The client's implementation kind picks the intent; the fallback and no-implementation
        // kinds get their own actions.
        switch (j.f.b.e.b.a.i.h_2.a_4[gsc.d() - 1]) {
            case 1: {
                GoogleSignInOptions clientOptions = (GoogleSignInOptions) gsc.c_3;
                j.f.b.e.b.a.i.c.f.a.a("getFallbackSignInIntent()");
                signInIntent = j.f.b.e.b.a.i.c.f.a(context, clientOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = j.f.b.e.b.a.i.c.f.a(context, (GoogleSignInOptions) gsc.c_3);
                break;
            default: {
                GoogleSignInOptions clientOptions = (GoogleSignInOptions) gsc.c_3;
                j.f.b.e.b.a.i.c.f.a.a("getNoImplementationSignInIntent()");
                signInIntent = j.f.b.e.b.a.i.c.f.a(context, clientOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(signInIntent, "mGoogleSignInClient.signInIntent");
        // 30001 must match the check in onActivityResult.
        activity.startActivityForResult(signInIntent, 30001);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i == 30001) {
            // -1 is RESULT_OK; any other result code for this request is reported as a cancel.
            if (i2 == -1) {
                j.f.b.e.d.l.a logger = j.f.b.e.b.a.i.c.f.a;
                GoogleSignInResult signInResult;
                // A missing intent or account becomes a failed result, which getResult below
                // throws as ApiException.
                if (intent == null) {
                    signInResult = new GoogleSignInResult(null, Status.v);
                } else {
                    Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                    if (signInAccount == null) {
                        signInResult = new GoogleSignInResult(null, status == null ? Status.v : status);
                    } else {
                        signInResult = new GoogleSignInResult(signInAccount, Status.t);
                    }
                }
                GoogleSignInAccount resultAccount = signInResult.p;
                Task<GoogleSignInAccount> handleSignInResult = signInResult.o.U() && resultAccount != null ? jh.u(resultAccount) : jh.t(j.f.b.e.c.a.m(signInResult.o));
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
                    e.printStackTrace();
                    Intrinsics.checkParameterIsNotNull("Google sign in failed: " + e.getMessage(), "msg");
                    LoginListener listener = this.listener;
                    if (listener != null) {
                        listener.onError(new LoginException(StringBuilderUtils.newBuilder("Sign Google Failed:").append(e.getMessage()).toString(), e));
                        return;
                    }
                    return;
                }
            }
            LoginListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onCancel();
            }
        }
    }

    /**
     * Needs the account id and the stored activity; without a network or an activity it reports an
     * error and does not sign in.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        StringBuilder builder = StringBuilderUtils.newBuilder("firebaseAuthWithGoogle:");
        String str = account.p;
        if (str != null) {
            Intrinsics.checkParameterIsNotNull(builder.append(str).toString(), "msg");
            String idToken = account.q;
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
            Intrinsics.checkExpressionValueIsNotNull(credential, "GoogleAuthProvider.getCr\u2026ntial(acct.idToken, null)");
            Intrinsics.checkParameterIsNotNull(credential, "credential");
            Activity context = this.activity;
            if (context == null) {
                LoginListener listener = this.listener;
                if (listener != null) {
                    listener.onError(new LoginException("context is null"));
                }
            } else if (!NetworkUtils.isNetworkAvailable(context)) {
                LoginListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onError(new NetworkException(null, 1));
                }
            } else {
                // Dismiss runs only once the sign-in is actually going to start.
                Function0<Unit> action = this.dismissAction;
                if (action != null) {
                    action.invoke();
                }
                Task<AuthResult> authTask = AuthManager.auth.b(credential);
                AuthCompleteListener<Object> listener3 = new AuthCompleteListener<>(this, context);
                i0 i0Var = (i0) authTask;
                w completionListener = new w<>(j.f.b.e.k.l_2.a, listener3);
                i0Var.b.b(completionListener);
                // Ties the listener to the activity so it is dropped when the activity stops
                j.f.b.e.d.h.k.h_2 fragment = LifecycleCallback.c(new j.f.b.e.d.h.k.g_2(context));
                // Reuses the one stop callback already held by the activity, and creates it only
                // when missing.
                i0.a stopCallback = fragment.c("TaskOnStopCallback", i0.a.class);
                if (stopCallback == null) {
                    stopCallback = new i0.a(fragment);
                }
                synchronized (stopCallback.p) {
                    // Held weakly so a stopped activity does not keep the listener alive.
                    stopCallback.p.add(new WeakReference(completionListener));
                }
                i0Var.w();
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Rebuilds the client with the same options as login before signing out; any exception is only
     * printed.
     */
    public void logout(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            GoogleSignInOptions options = GoogleSignInOptions.D;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(options, "null reference");
            HashSet set = new HashSet<>(options.p);
            boolean baseFlag = options.s;
            boolean extraFlag = options.t;
            String serverClientId = options.u;
            Account account = options.q;
            String extraValue = options.v;
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.V(options.w);
            String trailingValue = options.x;
            String string = context.getString(R.string.default_web_client_id);
            j.f.b.e.c.a.e(string);
            j.f.b.e.c.a.b(serverClientId == null || serverClientId.equals(string), "two different server client ids provided");
            set.add(GoogleSignInOptions.z);
            set.add(GoogleSignInOptions.y);
            if (set.contains(GoogleSignInOptions.C)) {
                Scope scope = GoogleSignInOptions.B;
                if (set.contains(scope)) {
                    set.remove(scope);
                }
            }
            if (account == null || !set.isEmpty()) {
                set.add(GoogleSignInOptions.A);
            }
            GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(set), account, true, baseFlag, extraFlag, string, extraValue, extensions, trailingValue);
            GoogleSignInClient gsc = new GoogleSignInClient(context, gso);
            Intrinsics.checkExpressionValueIsNotNull(gsc, "GoogleSignIn.getClient(context, gso)");
            this.googleClient = gsc;
            Task<Void> signOutTask = gsc.c();
            LogoutSuccessListener successListener = LogoutSuccessListener.INSTANCE;
            i0 i0Var = (i0) signOutTask;
            Executor executor = j.f.b.e.k.l_2.a;
            i0Var.f(executor, successListener);
            i0Var.d(executor, LogoutFailureListener.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
