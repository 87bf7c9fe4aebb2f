package ads.util.tracking;

import android.content.Context;
import android.util.Log;

/**
 * The analytics sink: each event goes to logcat with its parameters.
 */
public class EventTracker {
    public static void logEvent(Context context, String name, String[] keys, String[] values) {
        StringBuilder sb = new StringBuilder(String.valueOf(name));
        for (int i = 0; keys != null && i < keys.length; i++) {
            // A key past the end of values is logged as key=null. For example, keys {a,b} with
            // values {1} gives "name a=1 b=null".
            sb.append(' ').append(keys[i]).append('=').append(values != null && i < values.length ? values[i] : null);
        }
        Log.i("EventTracker", sb.toString());
    }
}
