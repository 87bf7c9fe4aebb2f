// Stand-in for androidx.appcompat's BaseContextWrappingDelegate (an AAR): forwards to the
// delegate it wraps.
package androidx.appcompat.app;

import android.content.Context;

public class BaseContextWrappingDelegate extends AppCompatDelegate {
    private final AppCompatDelegate superDelegate;

    public BaseContextWrappingDelegate(AppCompatDelegate superDelegate) {
        this.superDelegate = superDelegate;
    }

    @Override
    public Context attachBaseContext2(Context context) {
        return superDelegate.attachBaseContext2(context);
    }
}
