package lib.ads.sdk.device;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Tells whether the system is low on memory, in which case no ad is requested.
 */
public class MemoryMonitor {
    private static MemoryMonitor instance;

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized MemoryMonitor getInstance() {
        if (instance == null) {
            instance = new MemoryMonitor();
        }
        return instance;
    }

    public boolean isLowMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no service the answer is "not low", so requests go on.
        if (activityManager == null) {
            return false;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // The system's own low-memory flag; no threshold of this class is applied.
        return memoryInfo.lowMemory;
    }
}
