/*
 * Facebook sign-in that ends in a Firebase session. login stores the activity and listener,
 * registers a callback on the shared LoginManager with this provider's lazily created
 * CallbackManager, then starts a read-permission login. The host activity must forward its results
 * to onActivityResult, which feeds the CallbackManager so the callback runs. A grant with no
 * denied permissions is exchanged for a Firebase credential and finished by AuthCompleteListener;
 * cancel, denial and SDK errors go straight to the listener.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;


import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FacebookLoginProvider extends SocialLoginProvider {
    /**
     * Kotlin property reference for the mCallbackManager getter, indexed by getCallbackManager.
     */
    public static final KProperty[] propertyRefs;

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FacebookLoginProvider.class), "mCallbackManager", "getMCallbackManager()Lcom/facebook/CallbackManager;");
        propertyRefs = new KProperty[]{propertyReference1Impl};
    }

    /**
     * Read permissions requested at login; denying any of them is treated as a cancel.
     */
    public final List<String> permissions = kotlin.collections.CollectionsKt.listOf(new String[]{"email", "public_profile"});
    /**
     * Created on first getCallbackManager call and reused for both callback registration and
     * result forwarding, which must share one instance.
     */
    public final Lazy callbackManagerLazy = kotlin.LazyKt.lazy(CallbackManagerFactory.INSTANCE);

    @Override
    public LoginType getProviderType() {
        return LoginType.FACEBOOK;
    }

    @Override
    public void login(Activity activity, LoginListener loginListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Stored before registering so the callbacks and AuthCompleteListener see the current
        // activity and listener.
        this.activity = activity;
        this.listener = loginListener;
        LoginManager.getInstance().registerCallback(getCallbackManager(), (FacebookCallback) new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                LoginListener listener = FacebookLoginProvider.this.listener;
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onError(FacebookException facebookException) {
                Intrinsics.checkParameterIsNotNull(facebookException, "error");
                LoginListener listener = FacebookLoginProvider.this.listener;
                if (listener != null) {
                    listener.onError(new LoginException(new StringBuilder("Facebook login failed:").append(facebookException.getMessage()).toString()));
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Intrinsics.checkParameterIsNotNull(loginResult, "result");
                // Any recently denied permission ends the flow through onCancel rather than
                // onError.
                if (loginResult.getRecentlyDeniedPermissions().isEmpty()) {
                    // Exchange the Facebook token for a Firebase sign-in
                    AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                    AuthManager.auth.signInWithCredential(credential).addOnCompleteListener(new AuthCompleteListener<AuthResult>(FacebookLoginProvider.this, FacebookLoginProvider.this.activity));
                    return;
                }
                LoginListener listener = FacebookLoginProvider.this.listener;
                if (listener != null) {
                    listener.onCancel();
                    return;
                }
                return;
            }
        });
        // Runs after registration so the callback is in place before results arrive.
        LoginManager.getInstance().logInWithReadPermissions(this.activity, this.permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Must be called by the host activity; without it none of the Facebook callbacks fire.
        getCallbackManager().onActivityResult(requestCode, resultCode, intent);
    }

    public final CallbackManager getCallbackManager() {
        Lazy lazy = this.callbackManagerLazy;
        KProperty kProperty = propertyRefs[0];
        return (CallbackManager) lazy.getValue();
    }

    /**
     * Signs out of the Facebook SDK only; the Firebase session in AuthManager.auth is left as is.
     */
    public void logout(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        LoginManager.getInstance().logOut();
    }
}
