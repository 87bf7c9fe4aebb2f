/*
 * Opens SharedPreferences through the given Context and returns null instead of throwing when
 * opening fails.
 */
package prefs.kotpref;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPreferencesOpener implements PreferencesOpener {

    @Override
    public SharedPreferences openPreferences(Context context, String name, int sharedPrefsMode) {
        // Both checks throw at once on a null context or name, before any file access is tried.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        SharedPreferences preferences = null;
        // Any exception from getSharedPreferences is swallowed, so callers such as
        // PreferencesLoader must handle a null result.
        try {
            preferences = context.getSharedPreferences(name, sharedPrefsMode);
        } catch (Exception ignored) {
        }

        return preferences;
    }
}
