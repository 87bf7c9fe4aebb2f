package ad.request.listener;

import android.content.Context;

/**
 * Adds dismiss and load callbacks on top of the click and failure lifecycle events.
 */
public interface AdDisplayListener extends AdLifecycleListener{
    void onAdDismiss(Context applicationContext);
    void onAdLoad(Context applicationContext);
}
