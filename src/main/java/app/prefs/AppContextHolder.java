/*
 * Keeps process-wide Android state in static fields and offers a probe that reports whether
 * SharedPreferences can be opened. getAppContext requires appContext to have been assigned first.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public static Context appContext;
    public static boolean isSpAvailable = false;
    public static boolean isInitialized = false;
    // Crash reports go to Logcat when true and to Crashlytics when false.
    public static boolean isDebug = false;

    // Bit 2 of the mask selects the default (empty) source.
    public static boolean checkIfSpAvailable(Context context, String from, int mask) {
        String source;
        if ((mask & 2) != 0) {
            source = "";
        } else {
            source = from;
        }
        // The null checks run after the mask is applied. With mask 2 a null from is accepted; with
        // mask 0 a null from throws here, outside the try.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(source, "from");
        boolean available = false;
        // Opens the "language_sp" file in private mode and reads "non_sense" only to log it. True
        // means these calls finished without an exception; this method never updates
        // isSpAvailable.
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("language_sp", 0);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026p\", Context.MODE_PRIVATE)");
            Log.i("checkIfSpAvailable",
                    "test from " + source + ", pass with " + sharedPreferences.getString("non_sense", "0"));
            available = true;
        } catch (Exception e) {
            // preferences not usable
        }
        return available;
    }

    public static final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        } else {
            // Throws Kotlin's UninitializedPropertyAccessException when appContext was never set;
            // the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }

}
