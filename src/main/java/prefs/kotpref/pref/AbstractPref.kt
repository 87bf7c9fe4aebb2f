package prefs.kotpref.pref

import android.content.SharedPreferences
import prefs.kotpref.Kotpref
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in its model's preferences under key, or under the property name when key is
 * null. Every write also stores the write time under the key plus "__udt", which
 * Kotpref.getUpdateTimestamp reads. commitByDefault writes with commit() instead of apply().
 */
abstract class AbstractPref<T>(
    val default: T,
    val key: String?,
    val commitByDefault: Boolean
) : ReadWriteProperty<Kotpref, T> {

    abstract fun read(preferences: SharedPreferences, key: String): T

    abstract fun write(editor: SharedPreferences.Editor, key: String, value: T)

    override fun getValue(thisRef: Kotpref, property: KProperty<*>): T {
        // Without preferences (no context yet) the default is returned.
        val preferences = thisRef.kotprefPreference ?: return default
        return read(preferences, key ?: property.name)
    }

    override fun setValue(thisRef: Kotpref, property: KProperty<*>, value: T) {
        val preferences = thisRef.kotprefPreference ?: return
        val name = key ?: property.name
        val editor = preferences.edit()
        write(editor, name, value)
        editor.putLong(name + "__udt", System.currentTimeMillis())
        if (commitByDefault) editor.commit() else editor.apply()
    }
}
