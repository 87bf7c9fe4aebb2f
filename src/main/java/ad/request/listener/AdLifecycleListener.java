/*
 * Click and failure callbacks, each given an application Context, shared by the display and view
 * listeners.
 */
package ad.request.listener;

import android.content.Context;
import ad.request.AdError;

/**
 * 广告生命周期监听器
 */
public interface AdLifecycleListener {
    void onAdClicked(Context applicationContext);

    void onAdFailed(Context applicationContext,AdError error);
}
