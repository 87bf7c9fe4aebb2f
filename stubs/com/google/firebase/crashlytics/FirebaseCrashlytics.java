// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: nothing is sent anywhere;
// while collection is enabled, logs and exceptions go to Logcat and a bounded in-memory log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;

public class FirebaseCrashlytics {
    private static final int MAX_ENTRIES = 64;
    private static FirebaseCrashlytics instance;

    private final ArrayDeque<String> entries = new ArrayDeque<>();
    private boolean collectionEnabled = true;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * Lasts only for this process, whereas Crashlytics keeps the setting across launches.
     */
    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void log(String message) {
        if (collectionEnabled) {
            Log.i("FirebaseCrashlytics", message);
            keep(message);
        }
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w("FirebaseCrashlytics", "recordException", throwable);
            keep(String.valueOf(throwable));
        }
    }

    /**
     * The newest 64 entries stay in memory, whereas Crashlytics uploads its logs.
     */
    private void keep(String entry) {
        if (entries.size() == MAX_ENTRIES) {
            entries.removeFirst();
        }
        entries.addLast(entry);
    }
}
