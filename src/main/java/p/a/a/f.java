package p.a.a;

import android.os.Handler;
import android.os.Looper;

public final class f {
    public static final f b = null;
    public static final Handler a;

    static {
        // Bound to the main looper so posted runnables run on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        a = handler;
    }
}
