// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): the signed-in user and the
// provider it signed in with; kept as JSON by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final Profile user;
    private final Profile provider;

    FirebaseUser(JSONObject json) {
        this.user = new Profile(json, "firebase", json.optString("uid"));
        this.provider = new Profile(json, json.optString("providerId"), json.optString("id"));
    }

    @Override
    public String getUid() {
        return user.getUid();
    }

    @Override
    public String getProviderId() {
        return user.getProviderId();
    }

    @Override
    public String getDisplayName() {
        return user.getDisplayName();
    }

    @Override
    public Uri getPhotoUrl() {
        return user.getPhotoUrl();
    }

    @Override
    public String getEmail() {
        return user.getEmail();
    }

    /**
     * Holds only the sign-in provider's entry, whereas Firebase's list also has a "firebase"
     * entry.
     */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(provider);
    }

    static JSONObject toJson(String uid, JSONObject account) throws JSONException {
        return new JSONObject(account.toString()).put("uid", uid);
    }

    private static final class Profile implements UserInfo {
        private final JSONObject json;
        private final String providerId;
        private final String uid;

        Profile(JSONObject json, String providerId, String uid) {
            this.json = json;
            this.providerId = providerId;
            this.uid = uid;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getDisplayName() {
            return json.isNull("displayName") ? null : json.optString("displayName");
        }

        @Override
        public Uri getPhotoUrl() {
            return json.isNull("photoUrl") ? null : Uri.parse(json.optString("photoUrl"));
        }

        @Override
        public String getEmail() {
            return json.isNull("email") ? null : json.optString("email");
        }
    }
}
