/*
 * Supplies a Context from a public static field that callers set directly, so getContext returns
 * null until that field is assigned.
 */
package prefs.kotpref;

import android.content.Context;

/**
 * 使用提供的上下文作为Context对象
 */
public final class AppContextProvider implements ContextProvider {
    public static final AppContextProvider INSTANCE = new AppContextProvider();

    // this is may null
    public static Context appContext;

    @Override
    public Context getContext() {
        return appContext;
    }
}
