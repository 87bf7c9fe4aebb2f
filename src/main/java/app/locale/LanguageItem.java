/*
 * Immutable record of one selectable language: its display name, its short code and its Locale.
 * The Kotlin null checks make the constructor throw when any argument is null.
 */
package app.locale;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {

    public final String name;
    public final String code;
    public final Locale locale;

    public LanguageItem(String name, String code, Locale locale) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        this.name = name;
        this.code = code;
        this.locale = locale;
    }
}
