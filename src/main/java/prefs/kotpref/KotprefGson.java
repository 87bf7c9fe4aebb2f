package prefs.kotpref;

import com.google.gson.Gson;

/**
 * The Gson that Kotpref models use to store objects as JSON.
 */
public final class KotprefGson {
    public static Gson gson = new Gson();
}
