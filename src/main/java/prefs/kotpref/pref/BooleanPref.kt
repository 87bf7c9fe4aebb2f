package prefs.kotpref.pref

import android.content.SharedPreferences

class BooleanPref(default: Boolean, key: String?, commitByDefault: Boolean, secondaryFlag: Boolean) :
    AbstractPref<Boolean>(default, key, commitByDefault) {

    override fun read(preferences: SharedPreferences, key: String): Boolean =
        preferences.getBoolean(key, default)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }
}
