/*
 * Exposes one stored boolean, isNewUser, through a BooleanPref delegate owned by the single
 * CommonPrefs instance. The getter and setter pass delegatedProperties[0] as the property
 * reference, so that array must keep isNewUser at index 0. The delegate's key comes from a string
 * resource when a context is available.
 */
package app.prefs;

import android.content.Context;

import androidx.appcompat.ui.base.R;

import prefs.kotpref.Kotpref;
import prefs.kotpref.pref.BooleanPref;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Singleton preferences store. Its file name comes from getPrefName(), which is "common_sp".
 */
public final class CommonPrefs extends Kotpref {
    public static final CommonPrefs INSTANCE;
    public static final kotlin.properties.ReadWriteProperty isNewUser;
    public static final KProperty[] delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommonPrefs.class), "isNewUser", "isNewUser()Z")};

    public CommonPrefs() {
        super(null, null, 3);
    }

    public final boolean isNewUser() {
        return (Boolean) isNewUser.getValue(this, delegatedProperties[0]);
    }

    public final void setNewUser(boolean value) {
        isNewUser.setValue(this, delegatedProperties[0], value);
    }

    @Override
    public String getPrefName() {
        return "common_sp";
    }

    static {
        // INSTANCE must be assigned before getContext() is called on it below.
        CommonPrefs instance = new CommonPrefs();
        INSTANCE = instance;

        Context context = INSTANCE.getContext();
        // When getContext() returns null at class load, the key passed is null in place of the
        // resource string.
        isNewUser = new BooleanPref(true, context != null ? context.getString(R.string.key_is_new_user) : null, false, true);
    }
}
