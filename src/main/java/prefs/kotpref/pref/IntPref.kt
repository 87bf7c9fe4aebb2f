package prefs.kotpref.pref

import android.content.SharedPreferences

class IntPref(default: Int, key: String?, commitByDefault: Boolean, secondaryFlag: Boolean) :
    AbstractPref<Int>(default, key, commitByDefault) {

    override fun read(preferences: SharedPreferences, key: String): Int =
        preferences.getInt(key, default)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Int) {
        editor.putInt(key, value)
    }
}
