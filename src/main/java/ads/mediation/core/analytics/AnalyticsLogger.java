/*
 * A lazily created shared logger that writes messages at info level and exceptions at error level,
 * with their stack trace, under one tag. The context argument is not used by either method.
 */
package ads.mediation.core.analytics;

import android.content.Context;
import android.util.Log;

/**
 * The ad layer's log: events and caught exceptions go to logcat.
 */
public class AnalyticsLogger {
    private static final String TAG = "AdLog";
    private static AnalyticsLogger instance;

    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public void log(Context context, String message) {
        // String.valueOf turns a null message into the text "null", so Log.i always receives a
        // string.
        Log.i(TAG, String.valueOf(message));
    }

    public void logException(Context context, Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
