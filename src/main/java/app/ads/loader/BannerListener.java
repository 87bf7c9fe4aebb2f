/*
 * Listens to one banner request. On failure it releases BannerLoader's ads. On show it moves the
 * loaded ad view into the ViewGroup given to the constructor. Click counting is inherited from
 * ClickCounterAdListener.
 */
package app.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.core.ClickCounterAdListener;

import kotlin.jvm.internal.Intrinsics;

import ad.request.AdError;

public final class BannerListener extends ClickCounterAdListener {
    /**
     * The group may be null; show then returns without placing the view.
     */
    public final ViewGroup group;

    public BannerListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public void onAdFailed(Context context, AdError error) {
        // onAdFailed ends the request here, so the loader's ads are released.
        if (context instanceof Activity) {
            BannerLoader.INSTANCE.releaseAds((Activity) context);
        }
    }

    @Override
    public void show(Context context, View view) {
        // The time is stamped as soon as show is called. If placing the view throws, this value
        // stays.
        BannerLoader.lastLoadTime = System.currentTimeMillis();
        if ((context instanceof Activity) && view != null) {
            ViewGroup viewGroup = this.group;
            Activity activity = (Activity) context;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(view, "view");
            if (viewGroup == null) {
                return;
            }
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Screens narrower than 400 pixels, such as 360, get no banner. loadBanner uses the
            // same limit.
            if (screenWidth < 400) {
                return;
            }
            try {
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.removeAllViews();

                // An Android view can have only one parent, and addView throws if the child still
                // has one, so the view is first cleared from its old parent.
                ViewGroup bannerParentView = (ViewGroup) view.getParent();
                if (bannerParentView != null) {
                    bannerParentView.removeAllViews();
                }

                viewGroup.addView(view);

                // Setting the time to 0 makes the next loadBanner's elapsed time equal to the
                // current epoch milliseconds. Unless the expiry is larger than that, the old ads
                // are released first.
                BannerLoader.lastLoadTime = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
