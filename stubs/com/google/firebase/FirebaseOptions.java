// Stand-in for com.google.firebase.FirebaseOptions (Firebase core): the app id and storage bucket,
// read from the string resources google_app_id and google_storage_bucket.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps only the app id and bucket, with no API key or project id.
 */
public final class FirebaseOptions {
    private final String applicationId;
    private final String storageBucket;

    private FirebaseOptions(String applicationId, String storageBucket) {
        this.applicationId = applicationId;
        this.storageBucket = storageBucket;
    }

    /** Null when the app has no google_app_id resource. */
    public static FirebaseOptions fromResource(Context context) {
        String applicationId = readString(context, "google_app_id");
        if (applicationId == null || applicationId.isEmpty()) {
            return null;
        }
        return new FirebaseOptions(applicationId, readString(context, "google_storage_bucket"));
    }

    private static String readString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getStorageBucket() {
        return storageBucket;
    }
}
