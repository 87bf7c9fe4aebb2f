// Stand-in for com.google.firebase.auth.FirebaseAuth. No network: a credential's token is looked
// up in the tokens that the sign-in stand-ins issued on this device (unknown tokens fail); the
// user id is stable for each provider account, and the session is kept in SharedPreferences until
// signOut.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final String SESSION_STORE = "firebase_auth_standin";
    private static final String TOKEN_STORE = "standin_signin_tokens";
    private static FirebaseAuth instance;

    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    private SharedPreferences prefs(String name) {
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        String json = prefs(SESSION_STORE).getString("user", null);
        if (json == null) {
            return null;
        }
        try {
            return new FirebaseUser(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Completes before returning, using only the local token records, whereas Firebase's call is
     * asynchronous and checks the token with its servers.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String account = credential.token == null ? null : prefs(TOKEN_STORE).getString(credential.token, null);
        try {
            JSONObject entry = account == null ? null : new JSONObject(account);
            if (entry == null || !credential.provider.equals(entry.optString("providerId"))) {
                source.setException(new FirebaseException("The supplied auth credential is malformed or has expired."));
                return source.getTask();
            }
            String key = entry.optString("providerId") + ":" + entry.optString("id");
            // The uid is made on the device from provider and account id, whereas Firebase assigns
            // it on its servers.
            String uid = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
            prefs(SESSION_STORE).edit().putString("user", FirebaseUser.toJson(uid, entry).toString()).commit();
            source.setResult(new AuthResult(getCurrentUser()));
        } catch (JSONException e) {
            source.setException(new FirebaseException(e.getMessage()));
        }
        return source.getTask();
    }

    public void signOut() {
        prefs(SESSION_STORE).edit().remove("user").commit();
    }
}
