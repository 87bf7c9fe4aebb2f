package prefs.kotpref;

import android.content.Context;
import android.content.SharedPreferences;

public interface PreferencesOpener {

    /**
     * 开启一个SharedPreferences实例
     *
     * @param context           The target context to call
     * @param name              The name of SharedPreferences file
     * @param sharedPrefsMode   The protection mode of SharedPreferences file
     * @return instance of SharedPreferences
     */
    SharedPreferences openPreferences(Context context, String name, int sharedPrefsMode);
}
