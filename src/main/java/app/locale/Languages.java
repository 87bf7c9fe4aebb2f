/*
 * Holds the fixed catalogue of languages and the process-wide current Locale that RtlUtils reads.
 * The static initializer builds one LanguageItem per language and gathers all 33 into the
 * languages list in declaration order. It starts recentLanguages empty and finally seeds
 * currentLocale from RtlUtils.getSystemLocale(), so until something replaces it the current locale
 * is the device's first preferred locale. The locale is replaced through setCurrentLocale or by
 * direct assignment, as RtlUtils.setDefaultLocaleIfUnset does.
 */
package app.locale;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class Languages {
    public static final LanguageItem ENGLISH;
    public static final LanguageItem FRENCH;
    public static final LanguageItem ITALIAN;
    public static final LanguageItem GERMAN;
    public static final LanguageItem SPANISH;
    public static final LanguageItem RUSSIAN;
    public static final LanguageItem PORTUGUESE;
    public static final LanguageItem DUTCH;
    public static final LanguageItem SWEDISH;
    public static final LanguageItem POLISH;
    public static final LanguageItem JAPANESE;
    public static final LanguageItem KOREAN;
    public static final LanguageItem TURKISH;
    public static final LanguageItem DANISH;
    public static final LanguageItem ARABIC;
    public static final LanguageItem INDONESIAN;
    public static final LanguageItem PERSIAN;
    public static final LanguageItem CHINESE_SIMPLIFIED;
    public static final LanguageItem CHINESE_TRADITIONAL;
    public static final LanguageItem VIETNAMESE;
    public static final LanguageItem THAI;
    public static final LanguageItem UKRAINIAN;
    public static final LanguageItem BULGARIAN;
    public static final LanguageItem CZECH;
    public static final LanguageItem GREEK;
    public static final LanguageItem HINDI;
    public static final LanguageItem CROATIAN;
    public static final LanguageItem HUNGARIAN;
    public static final LanguageItem ROMANIAN;
    public static final LanguageItem SERBIAN;
    public static final LanguageItem HEBREW;
    public static final LanguageItem NORWEGIAN;
    public static final LanguageItem MALAY;
    /**
     * Mutable list of all 33 items, in the order of the array built in the static block;
     * reordering that array changes every item's position here.
     */
    public static List<LanguageItem> languages;
    /**
     * Starts empty; nothing in this class adds to it.
     */
    public static List<LanguageItem> recentLanguages;
    /**
     * The languages this app offers, read from assets/app_languages.properties by BaseApp; every
     * stored language index is a position in this list.
     */
    public static final List<LanguageItem> appLanguages = new ArrayList<>();
    /**
     * Never null once the class is loaded, because the static block ends by assigning the system
     * locale; RtlUtils reads it for resources, for layout direction and for the value
     * changeLanguage returns.
     */
    public static Locale currentLocale;

    /**
     * A null argument throws from the Kotlin parameter check and is never stored. Anything already
     * built from the old value, such as a context returned by RtlUtils.applyLocale, is not updated
     * by this call.
     */
    public static final void setCurrentLocale(Locale locale) {
        Intrinsics.checkParameterIsNotNull(locale, "<set-?>");
        currentLocale = locale;
    }

    static {
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        ENGLISH = new LanguageItem("English", "en", locale);
        locale = Locale.FRENCH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.FRENCH");
        FRENCH = new LanguageItem("Français", "fr", locale);
        // ITALY, GERMANY and KOREA are Locale constants that carry a country as well (it_IT,
        // de_DE, ko_KR), while most other entries use a language-only Locale; the code string
        // stays the bare language either way.
        locale = Locale.ITALY;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ITALY");
        ITALIAN = new LanguageItem("Italiano", "it", locale);
        locale = Locale.GERMANY;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.GERMANY");
        GERMAN = new LanguageItem("Deutsch", "de", locale);
        locale = new Locale("es");
        SPANISH = new LanguageItem("Español", "es", locale);
        locale = new Locale("ru");
        RUSSIAN = new LanguageItem("Русский", "ru", locale);
        locale = new Locale("pt");
        PORTUGUESE = new LanguageItem("Português", "pt", locale);
        locale = new Locale("nl");
        DUTCH = new LanguageItem("Nederlands", "nl", locale);
        locale = new Locale("sv");
        SWEDISH = new LanguageItem("Svenska", "sv", locale);
        locale = new Locale("pl");
        POLISH = new LanguageItem("Polski", "pl", locale);
        locale = new Locale("ja");
        JAPANESE = new LanguageItem("日本語", "ja", locale);
        locale = Locale.KOREA;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.KOREA");
        KOREAN = new LanguageItem("한국어", "ko", locale);
        locale = new Locale("tr");
        TURKISH = new LanguageItem("Türkçe", "tr", locale);
        locale = new Locale("da");
        DANISH = new LanguageItem("Dansk", "da", locale);
        locale = new Locale("ar");
        ARABIC = new LanguageItem("العربية", "ar", locale);
        // The code string joins language and country with an underscore, as the two Chinese
        // entries do.
        locale = new Locale("in", "ID");
        INDONESIAN = new LanguageItem("Indonesia", "in_ID", locale);
        locale = new Locale("fa");
        PERSIAN = new LanguageItem("\u0641\u0627\u0631\u0633\u06cc", "fa", locale);
        locale = Locale.SIMPLIFIED_CHINESE;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.SIMPLIFIED_CHINESE");
        // The two Chinese entries differ only by country, so their code strings carry it: zh_CN
        // for SIMPLIFIED_CHINESE and zh_TW for TAIWAN.
        CHINESE_SIMPLIFIED = new LanguageItem("简体中文", "zh_CN", locale);
        locale = Locale.TAIWAN;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.TAIWAN");
        CHINESE_TRADITIONAL = new LanguageItem("繁體中文", "zh_TW", locale);
        locale = new Locale("vi");
        VIETNAMESE = new LanguageItem("Tiếng Việt", "vi", locale);
        locale = new Locale("th");
        THAI = new LanguageItem("ภาษาไทย", "th", locale);
        locale = new Locale("uk");
        UKRAINIAN = new LanguageItem("Український", "uk", locale);
        locale = new Locale("bg");
        BULGARIAN = new LanguageItem("Български", "bg", locale);
        locale = new Locale("cs");
        CZECH = new LanguageItem("Čeština", "cs", locale);
        locale = new Locale("el");
        GREEK = new LanguageItem("E\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el", locale);
        locale = new Locale("hi");
        HINDI = new LanguageItem("हिंदी", "hi", locale);
        locale = new Locale("hr");
        CROATIAN = new LanguageItem("Hrvatski", "hr", locale);
        locale = new Locale("hu");
        HUNGARIAN = new LanguageItem("Magyar", "hu", locale);
        locale = new Locale("ro");
        ROMANIAN = new LanguageItem("Român", "ro", locale);
        locale = new Locale("sr");
        SERBIAN = new LanguageItem("Српски", "sr", locale);
        // "iw" is one of the codes that RtlUtils.isRtlLanguage treats as right-to-left; ARABIC
        // ("ar") and PERSIAN ("fa") are the other two in this list.
        locale = new Locale("iw");
        HEBREW = new LanguageItem("עברית", "iw", locale);
        locale = new Locale("nb");
        NORWEGIAN = new LanguageItem("Norsk", "nb", locale);
        locale = new Locale("ms");
        MALAY = new LanguageItem("Malay", "ms", locale);
        // Array order fixes each item's position in languages: ENGLISH is 0, FRENCH is 1 and MALAY
        // is last at 32.
        LanguageItem[] items = new LanguageItem[]{ENGLISH, FRENCH, ITALIAN, GERMAN, SPANISH, RUSSIAN, PORTUGUESE, DUTCH, SWEDISH, POLISH, JAPANESE, KOREAN, TURKISH, DANISH, ARABIC, INDONESIAN, PERSIAN, CHINESE_SIMPLIFIED, CHINESE_TRADITIONAL, VIETNAMESE, THAI, UKRAINIAN, BULGARIAN, CZECH, GREEK, HINDI, CROATIAN, HUNGARIAN, ROMANIAN, SERBIAN, HEBREW, NORWEGIAN, MALAY};
        languages = CollectionsKt.mutableListOf(items);
        recentLanguages = new ArrayList<>();
        // Seeds the shared locale with the device locale; no stored language choice is consulted
        // here.
        locale = RtlUtils.getSystemLocale();
        currentLocale = locale;
    }
}
