package app.prefs;

import android.content.Context;

import androidx.appcompat.ui.base.R;

import prefs.kotpref.d;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Singleton preferences store. Its file name comes from c(), which is "common_sp".
 */
public final class CommonPrefs extends d {
    public static final CommonPrefs INSTANCE;
    public static final kotlin.properties.ReadWriteProperty isNewUser;
    public static final KProperty[] delegatedProperties = new KProperty[]{new m_2(Reflection.a(CommonPrefs.class), "isNewUser", "isNewUser()Z")};

    public CommonPrefs() {
        super(null, null, 3);
    }

    @Override
    public String c() {
        return "common_sp";
    }

    static {
        // INSTANCE must be assigned before b() is called on it below.
        CommonPrefs instance = new CommonPrefs();
        INSTANCE = instance;

        // The key is taken from resources only when a context is available. Otherwise null is
        // passed.
        Context context = INSTANCE.b();
        isNewUser = new j.i.a.i.b(true, context != null ? context.getString(R.string.key_is_new_user) : null, false, true);
    }
}
