/*
 * Counts clicks on an ad. From the second click on, if the config value ad_limited_click_enable is
 * "true", it calls BannerLoader.releaseAds and then loadBanner with BannerLoader.location and the
 * listener's group.
 */
package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.ads.loader.BannerListener;
import app.ads.loader.BannerLoader;

import ad.request.listener.AdLifecycleListener;
import ad.request.listener.AdViewListener;
import ads.admob.util.config.ConfigUtils;

public abstract class ClickCounterAdListener implements AdViewListener, AdLifecycleListener {
    /**
     * The count belongs to one listener instance. BannerLoader creates a new BannerListener on
     * each load, so the count starts again at 0 with every load.
     */
    public int clickCount = 0;

    @Override
    public void onAdClicked(Context context) {
        clickCount++;
        // Nothing happens until two clicks; the count resets only when the config flag reads
        // "true".
        if (clickCount >= 2) {
            String adLimitedClickEnable = ConfigUtils.getConfigValue("ad_limited_click_enable", "false");
            if (TextUtils.equals("true", adLimitedClickEnable)) {
                // The target group is read from the BannerListener subclass.
                BannerListener bannerListener = (BannerListener) this;
                if (context instanceof Activity) {
                    BannerLoader.INSTANCE.releaseAds((Activity) context);
                    BannerLoader.INSTANCE.loadBanner((Activity) context, BannerLoader.location, bannerListener.group);
                }
                clickCount = 0;
            }
        }
    }
}
