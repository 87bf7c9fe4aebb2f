package app.locale;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable entry pairing a native display name and a code with its Locale.
 */
public final class LanguageItem {

    public final String name;
    public final String code;
    public final Locale locale;

    public LanguageItem(String name, String code, Locale locale) {
        super();
        Intrinsics.f(name, "name");
        Intrinsics.f(code, "code");
        Intrinsics.f(locale, "locale");
        this.name = name;
        this.code = code;
        this.locale = locale;
    }
}
