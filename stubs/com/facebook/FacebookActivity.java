// Stand-in for com.facebook.FacebookActivity (the Facebook login screen). No network and no UI:
// it logs in the first Facebook account ("com.facebook.auth.login") that this device's
// AccountManager holds, granting the asked permissions, with an opaque token that the Firebase
// Auth stand-in can resolve; with no such account the result is RESULT_CANCELED.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.facebook.auth.login");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String email = accounts[0].name;
        String id = String.valueOf(UUID.nameUUIDFromBytes(("facebook:" + email).getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        int at = email.indexOf('@');
        String token = UUID.randomUUID().toString();
        try {
            JSONObject entry = new JSONObject().put("providerId", "facebook.com").put("id", id)
                    .put("email", email).put("displayName", at > 0 ? email.substring(0, at) : email);
            // The same token store as the Google sign-in stand-in (SignInHubActivity.TOKEN_STORE).
            getSharedPreferences("standin_signin_tokens", MODE_PRIVATE).edit().putString(token, entry.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("access_token", token));
        finish();
    }
}
