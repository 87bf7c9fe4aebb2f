// Stand-in for the myTarget SDK (com.my.target): a plain native-ad holder with no network. The app
// never calls load on it (see VkNativeBannerAdapter), so no banner ever arrives: getBanner is null.
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

public final class NativeAd {
    private final int slotId;
    private final Context context;
    private int cachePolicy;
    private NativeAdListener listener;
    private NativePromoBanner banner;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setCachePolicy(int cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /**
     * Only clicks are wired, replacing each view's own click listener, and the ad view is ignored,
     * so unlike myTarget no impression or onShow follows.
     */
    public void registerView(View view, List<View> clickableViews) {
        for (View v : clickableViews) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (listener != null) {
                        listener.onClick(NativeAd.this);
                    }
                }
            });
        }
    }

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);

        void onClick(NativeAd ad);
    }
}
