// Stand-in for com.google.firebase.storage.FirebaseStorage. No network: the bucket is a folder
// under the app's files dir (filesDir/firebase-storage-standin/<bucket>), each object a file with
// its metadata (generation, update time) beside it, so an uploaded backup can be downloaded again.
package com.google.firebase.storage;

import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final FirebaseApp app;
    final String bucket;
    final List<StorageTask<?>> active = new CopyOnWriteArrayList<>();
    private long maxUploadRetryTimeMillis = 600000;
    private long maxDownloadRetryTimeMillis = 600000;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.bucket = app.getOptions().getStorageBucket();
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference() {
        if (TextUtils.isEmpty(bucket)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        return new StorageReference(this, "");
    }

    /**
     * These retry times are stored but never read, since no transfer here is retried.
     */
    public void setMaxUploadRetryTimeMillis(long millis) {
        maxUploadRetryTimeMillis = millis;
    }

    public void setMaxDownloadRetryTimeMillis(long millis) {
        maxDownloadRetryTimeMillis = millis;
    }

    File root() {
        return new File(app.getApplicationContext().getFilesDir(), "firebase-storage-standin/" + bucket);
    }
}
