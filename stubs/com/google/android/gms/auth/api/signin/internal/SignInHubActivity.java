// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity (the Google
// sign-in picker). No network and no UI: it picks the first Google account ("com.google") that
// this device's AccountManager holds and returns it as the signed-in account, with an opaque id
// token that the Firebase Auth stand-in can resolve; with no such account the user has nothing
// to pick and the result is RESULT_CANCELED.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    /** Shared with the Firebase Auth and Facebook stand-ins: id token -> account JSON. */
    public static final String TOKEN_STORE = "standin_signin_tokens";
    private static final String ACCOUNT_STORE = "standin_google_signin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String email = accounts[0].name;
        // This id is derived from the email, not the account's Google id as in the SDK.
        String id = String.valueOf(UUID.nameUUIDFromBytes(("google:" + email).getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        int at = email.indexOf('@');
        String displayName = at > 0 ? email.substring(0, at) : email;
        boolean withEmail = getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false);
        String idToken = null;
        if (getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID) != null) {
            // This is a random opaque token, not the signed JWT the SDK returns.
            idToken = UUID.randomUUID().toString();
            try {
                JSONObject entry = new JSONObject().put("providerId", "google.com").put("id", id)
                        .put("email", email).put("displayName", displayName);
                getSharedPreferences(TOKEN_STORE, MODE_PRIVATE).edit().putString(idToken, entry.toString()).commit();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        getSharedPreferences(ACCOUNT_STORE, MODE_PRIVATE).edit().putString("account", email).commit();
        GoogleSignInAccount account = new GoogleSignInAccount(id, idToken, withEmail ? email : null, displayName, null);
        setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        finish();
    }

    public static void forgetSignedInAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ACCOUNT_STORE, MODE_PRIVATE);
        prefs.edit().remove("account").commit();
    }
}
