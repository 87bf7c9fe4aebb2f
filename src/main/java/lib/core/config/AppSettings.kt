package lib.core.config

import prefs.kotpref.Kotpref
import prefs.kotpref.pref.BooleanPref
import prefs.kotpref.pref.IntPref
import prefs.kotpref.pref.StringPref

/**
 * The user's settings. Each key is the property name; every write also stores its time, which
 * getUpdateTimestamp(key) reads.
 */
object AppSettings : Kotpref() {

    /**
     * Name of the preferences file; renaming it leaves the stored values behind.
     */
    override fun getPrefName(): String = "app_settings"

    /** Stays false until the guide is finished; written false for a new user. */
    var completeGuide: Boolean by BooleanPref(false, null, false, false)

    /** Ordinal of the tracker's StatisticType. */
    var statisticIndex: Int by IntPref(0, null, false, false)

    var faqTipShown: Boolean by BooleanPref(false, null, false, false)

    /** Index into Languages.appLanguages; -1 while none is chosen. */
    var languageIndex: Int by IntPref(-1, null, false, false)

    /** Counts saved edits for the rating prompt; 100 means rated, don't ask again. */
    var rateCount: Int by IntPref(0, null, false, false)

    /** The note chips, a JSON array of strings. */
    var notesJson: String by StringPref("[]", null, false, false)

    fun recordRateClick() {
        rateCount = 100
    }

    /**
     * Stored as given; the string is not checked to be a JSON array.
     */
    fun restoreChipItems(json: String) {
        notesJson = json
    }
}
