package prefs.kotpref.pref

import android.content.SharedPreferences

class StringPref(default: String, key: String?, commitByDefault: Boolean, secondaryFlag: Boolean) :
    AbstractPref<String>(default, key, commitByDefault) {

    override fun read(preferences: SharedPreferences, key: String): String =
        preferences.getString(key, default) ?: default

    override fun write(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }
}
