/*
 * Initializer for Kotpref's Lazy. It checks the owner's name, asks the owner for a context, and
 * opens the file in mode 0 (Context.MODE_PRIVATE) through the owner's opener.
 */
package prefs.kotpref;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesLoader extends Lambda<KotprefPreferences> implements Function0<KotprefPreferences> {  //延迟加载


    public final Kotpref owner;

    public PreferencesLoader(Kotpref owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public KotprefPreferences invoke() {
        // An empty name throws IllegalStateException; the Lazy then holds no value, so the next
        // access runs this again.
        if (!(owner.getPrefName().length() > 0)) {
            throw new IllegalStateException("kotprefName为空，请显示指定sp名称！".toString());
        } else {
            SharedPreferences value = null;
            Context context = owner.getContext();
            if (context != null) {
                value = owner.opener.openPreferences(context,
                        owner.getPrefName(),
                        0);
            }
            // A null context or a null opener result yields null rather than an exception.
            return value != null ? new KotprefPreferences(value) : null;
        }
    }
}
