/*
 * Static helpers around one shared FirebaseAuth instance and the root storage reference, both
 * fetched when the class loads. Every per-user path and preference key is built from getUserId,
 * which falls back to "0" with no signed-in user, so signed-out data lands under that id. The
 * photo URL read here is the value AuthCompleteListener writes to LoginPrefs.
 */
package app.backup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import app.backup.remote.SyncStatus;
import prefs.kotpref.KotprefGson;
import prefs.kotpref.KotprefPreferences;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class AuthManager {

    public static final FirebaseAuth auth;
    public static final StorageReference storageReference;

    static {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAuth.getInstance()");
        auth = instance;
        FirebaseStorage storage = FirebaseStorage.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(storage, "FirebaseStorage.getInstance()");
        // Throws when FirebaseApp was not initialized with a bucket name.
        StorageReference reference = storage.getReference();
        Intrinsics.checkExpressionValueIsNotNull(reference, "FirebaseStorage.getInstance().reference");
        storageReference = reference;
    }

    /**
     * Returns the current Firebase uid, or "0" when nobody is signed in.
     */
    public static final String getUserId() {
        FirebaseUser firebaseUser = auth.getCurrentUser();
        if (firebaseUser != null) {
            String uid = firebaseUser.getUid();
            if (uid != null) {
                return uid;
            }
        }
        return "0";
    }

    public static final boolean isLoggedIn() {
        return auth.getCurrentUser() != null;
    }

    /**
     * Remote object path, e.g. uid "abc" gives "user_data/abc/remote_backup.json".
     */
    public static final String getBackupPath() {
        return new StringBuilder("user_data/").append(getUserId()).append("/remote_backup.json").toString();
    }

    /**
     * Builds cacheDir/user_data/<uid>/<str>, creating the directories and an empty file when
     * absent; an existing file is returned unchanged. createNewFile can throw IOException.
     */
    public static final File getUserDataFile(Context context, String str) throws IOException {
        File cacheDir = context.getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, "context.cacheDir");
        String path = cacheDir.getAbsolutePath() + "/user_data/" + getUserId();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, str);
        if (!file2.exists()) {
            file2.createNewFile();
        }
        return file2;
    }

    // Stored per user as JSON; falls back to a default status when nothing is saved.
    public static final SyncStatus getSyncStatus() {
        LoginPrefs prefs = LoginPrefs.instance;
        // One key per user, e.g. "sync_status_abc"; a stored value requires a Gson set on
        // KotprefGson, otherwise IllegalStateException is thrown.
        String key = "sync_status_" + getUserId();
        KotprefPreferences preferences = prefs.getKotprefPreference();
        Object result = null;
        String string = preferences.getString(key, null);
        if (string != null) {
            Gson gson = KotprefGson.gson;
            if (gson == null) {
                throw new IllegalStateException("Gson has not been set to Kotpref");
            }
            Object parsed = gson.fromJson(string, new SyncStatusPref().getType());
            if (parsed != null) {
                result = parsed;
            }
        }
        SyncStatus status = (SyncStatus) result;
        // A parse that yields null also falls back to the default status.
        return status == null ? new SyncStatus(0, 0L, 3) : status;
    }

    /**
     * When signed in, the argument is replaced by the current user's display name, or null if the
     * user disappears between the two reads; when signed out the argument is returned as given.
     */
    public static final String getUserEmail(String str) {
        if (isLoggedIn()) {
            FirebaseUser firebaseUser = auth.getCurrentUser();
            if (firebaseUser != null) {
                str = firebaseUser.getDisplayName();
            } else {
                str = null;
            }
        }
        return str;
    }

    /**
     * Stored URL only while a user is signed in; otherwise an empty string, whatever is still in
     * prefs.
     */
    public static final String getPhotoUrl() {
        if (isLoggedIn()) {
            LoginPrefs prefs = LoginPrefs.instance;
            return (String) LoginPrefs.userPhotoUrl.getValue(prefs, LoginPrefs.$$delegatedProperties[1]);
        }
        return "";
    }
}
