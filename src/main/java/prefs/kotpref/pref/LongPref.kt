package prefs.kotpref.pref

import android.content.SharedPreferences

class LongPref(default: Long, key: String?, commitByDefault: Boolean, secondaryFlag: Boolean) :
    AbstractPref<Long>(default, key, commitByDefault) {

    override fun read(preferences: SharedPreferences, key: String): Long =
        preferences.getLong(key, default)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }
}
