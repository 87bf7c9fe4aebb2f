/*
 * Sends log messages and exceptions to logcat or stdout when AppContextHolder.isDebug is set, and
 * to Firebase Crashlytics otherwise. Any Exception raised while logging is caught and printed, so
 * callers never see it. The shared instance is created on first getInstance call without locking.
 */
package androidx.appcompat.ui.base.utils;

import android.util.Log;

import app.prefs.AppContextHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsUtils {
    public static CrashlyticsUtils instance;

    public static CrashlyticsUtils getInstance() {
        if (instance == null) {
            instance = new CrashlyticsUtils();
        }
        return instance;
    }

    public void log(String message) {
        try {
            if (AppContextHolder.isDebug) {
                Log.e("FIREBASE_log", message);
            }
            // Null or empty messages are never sent to Crashlytics.
            if (message != null && !message.equals("") && !AppContextHolder.isDebug) {
                FirebaseCrashlytics.getInstance().log(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logException(Throwable throwable) {
        try {
            if (throwable != null) {
                // The stack trace prints in both modes; only non-debug builds also record it in
                // Crashlytics.
                throwable.printStackTrace();
            }
            if (throwable != null && !AppContextHolder.isDebug) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
