// Stand-in for com.facebook.login.LoginManager (Facebook SDK): starts the stand-in login screen
// (com.facebook.FacebookActivity) for request code 64206 and turns its result into the
// registered callback's call.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static LoginManager instance;

    private AccessToken currentAccessToken;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager.ResultCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return;
                }
                String token = data == null ? null : data.getStringExtra("access_token");
                if (token == null) {
                    callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
                    return;
                }
                currentAccessToken = new AccessToken(token);
                // Recently denied permissions are always an empty set here, though the requested
                // ones ride in the launch intent; the Facebook SDK reports the requested
                // permissions that the user declined.
                callback.onSuccess(new LoginResult(currentAccessToken, Collections.<String>emptySet()));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        currentAccessToken = null;
    }
}
