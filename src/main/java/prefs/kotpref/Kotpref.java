/*
 * Base for preference holders that open one SharedPreferences file lazily, through a
 * ContextProvider and a PreferencesOpener, and wrap it in KotprefPreferences. The constructor
 * picks defaults by bit mask, and the static boolPref, intPref and stringPref factories build
 * property delegates the same way. Nothing is opened until the first getKotprefPreference call,
 * which runs PreferencesLoader through the Lazy. By then getPrefName must return a non-empty name,
 * and the context must be available.
 */
package prefs.kotpref;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import prefs.kotpref.pref.BooleanPref;
import prefs.kotpref.pref.IntPref;
import prefs.kotpref.pref.StringPref;

/**
 * Kotpref是一个基于委托的SharedPreferences实现.
 *
 */
public abstract class Kotpref {


    /**
     * Passes mask 3 (bits 1 and 2), so both the context provider and the opener fall back to their
     * defaults.
     */
    public Kotpref() {
        this(null, null, 3);
    }

    /**
     * Bit 1 of mask replaces contextProvider with AppContextProvider.INSTANCE, and bit 2 replaces
     * opener with a new DefaultPreferencesOpener. For example, mask 2 keeps the passed provider
     * but uses the default opener. Whatever is left must be non-null, or the checks below throw.
     */
    public Kotpref(ContextProvider contextProvider, PreferencesOpener opener, int mask) {
        if ((mask & 1) != 0) {
            contextProvider = AppContextProvider.INSTANCE;
        }
        if ((mask & 2) != 0) {
            opener = new DefaultPreferencesOpener();
        }
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(opener, "opener");
        this.contextProvider = contextProvider;
        this.opener = opener;
        lastUpdateTime = Long.MAX_VALUE;
        prefName = "";
        // Only stores the loader here; no context is read until first access, so a subclass and
        // the app context can finish setting up first.
        preferences = LazyKt.lazy(new PreferencesLoader(this));
    }

    public long lastUpdateTime;


    public final Context getContext() {
        return contextProvider.getContext();
    }

    /**
     * 上下文提供商
     */
    public final ContextProvider contextProvider;
    public final PreferencesOpener opener;

    /**
     * Returns the empty prefName unless overridden; PreferencesLoader throws on an empty name, so
     * subclasses must override this.
     */
    public String getPrefName() {
        return prefName;
    }

    public final String prefName;

    /**
     * Returns the Lazy's value, which is null when there was no context or the opener returned
     * null. The Lazy keeps that null, so setting the context afterwards does not reopen the file.
     */
    public final KotprefPreferences getKotprefPreference() {
        Lazy delegate = this.preferences;
        KProperty prop = propertyDelegates[0];
        return (KotprefPreferences) delegate.getValue();
    }

    public static final KProperty[] propertyDelegates = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Kotpref.class), "kotprefPreference", "getKotprefPreference()Lcom/cylalor/kotpref/KotprefPreferences;")};
    public final Lazy preferences;

    /**
     * Mask bits 1, 4 and 8 reset defaultValue, primaryFlag and secondaryFlag to false; bit 2 is
     * not tested, so key is passed through as given. For example, mask 13 (1+4+8) yields
     * BooleanPref(false, key, false, false).
     */
    public static ReadWriteProperty boolPref(Kotpref kotpref, boolean defaultValue, String key, boolean primaryFlag, boolean secondaryFlag, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            defaultValue = false;
        }
        if ((mask & 4) != 0) {
            primaryFlag = false;
        }
        if ((mask & 8) != 0) {
            secondaryFlag = false;
        }
        return new BooleanPref(defaultValue, key, primaryFlag, secondaryFlag);
    }

    /**
     * Same mask handling as boolPref, but bit 1 resets the default to 0.
     */
    public static ReadWriteProperty intPref(Kotpref kotpref, int defaultValue, String key, boolean primaryFlag, boolean secondaryFlag, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            defaultValue = 0;
        }
        if ((mask & 4) != 0) {
            primaryFlag = false;
        }
        if ((mask & 8) != 0) {
            secondaryFlag = false;
        }
        return new IntPref(defaultValue, key, primaryFlag, secondaryFlag);
    }

    /**
     * Same mask handling, with the empty string as the bit-1 default; defaultValue must still be
     * non-null after masking or the check throws.
     */
    public static ReadWriteProperty stringPref(Kotpref kotpref, String defaultValue, String key, boolean primaryFlag, boolean secondaryFlag, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            defaultValue = "";
        }
        if ((mask & 4) != 0) {
            primaryFlag = false;
        }
        if ((mask & 8) != 0) {
            secondaryFlag = false;
        }
        Intrinsics.checkParameterIsNotNull(defaultValue, "default");
        return new StringPref(defaultValue, key, primaryFlag, secondaryFlag);
    }


    /**
     * Reads the long stored under the key plus "__udt", so "name" reads "name__udt". Returns 0 for
     * a null key, for a missing entry, or when the preferences could not be opened.
     */
    public final long getUpdateTimestamp(String str) {
        if (str == null) {
            return 0;
        }
        String key = str + "__udt";
        KotprefPreferences kotprefPreferences = getKotprefPreference();
        return kotprefPreferences != null ? kotprefPreferences.preferences.getLong(key, 0L) : 0L;
    }

}
