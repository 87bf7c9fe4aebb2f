package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

public final class ContextHelper {
    public static final ContextHelper INSTANCE = null;
    public static final Handler handler;

    static {
        // Bound to the main looper so posted runnables run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }
}
