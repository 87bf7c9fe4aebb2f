package ad.request.listener;

import android.content.Context;
import android.view.View;

/**
 * 广告视图监听器
 */
public interface AdViewListener extends AdLifecycleListener {
    /**
     * 显示广告
     */
    void show(Context applicationContext, View adContainer);
}
