package lib.core.config

import prefs.kotpref.Kotpref
import prefs.kotpref.pref.BooleanPref
import prefs.kotpref.pref.StringPref

/**
 * The debug screen's switches and its ad filter. Each key is the property name.
 */
object AdSource : Kotpref() {

    /**
     * Name of the preferences file; renaming it leaves the stored values behind.
     */
    override fun getPrefName(): String = "ad_source"

    /** Debug ad filter, e.g. {"AdMob":"a-n-h",...}; keys may repeat. */
    var adsJson: String by StringPref("", null, false, false)

    /**
     * Keys are the property names, so renaming a property loses its stored value.
     */
    var abTest: Boolean by BooleanPref(false, null, false, false)

    var essayDefaultUseEnglish: Boolean by BooleanPref(false, null, false, false)

    var alwaysShowRate: Boolean by BooleanPref(false, null, false, false)

    var alwaysShowFaqTip: Boolean by BooleanPref(false, null, false, false)

    var shareUseText: Boolean by BooleanPref(false, null, false, false)

    var alwaysShowGuide: Boolean by BooleanPref(false, null, false, false)
}
