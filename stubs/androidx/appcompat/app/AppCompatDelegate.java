// Stand-in for androidx.appcompat's AppCompatDelegate (an AAR): the hook through which an
// AppCompatActivity's base context is attached; it hands the context back unchanged.
package androidx.appcompat.app;

import android.content.Context;

public class AppCompatDelegate {
    public AppCompatDelegate() {
    }

    /**
     * The context comes back unchanged here; appcompat's delegate can wrap it with configuration
     * overrides.
     */
    public Context attachBaseContext2(Context context) {
        return context;
    }
}
