// Stand-in for androidx.multidex's MultiDex (an AAR): on the JVM there are no secondary dex files,
// so install does nothing.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
