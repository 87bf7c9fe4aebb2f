/*
 * Singleton that loads native banner ads for a BannerLocation into a ViewGroup and keeps the
 * current BannerRequest in static fields. loadBanner may first release an expired request. It then
 * builds a RequestList tied to a new BannerListener, fills it with that location's request configs
 * and starts loading, unless memory is low. BannerListener reports back by calling releaseAds and
 * by setting lastLoadTime. releaseAds destroys the request's primary and secondary ads, clears its
 * view listener and clears location.
 */
package app.ads.loader;

import android.app.Activity;
import android.view.ViewGroup;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.ads.core.AdType;
import app.ads.core.BannerLocation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import lib.ads.mediation.config.BannerSlotConfig;
import lib.ads.mediation.config.FanAdConfig;
import lib.ads.mediation.config.MediationConfig;
import lib.ads.mediation.config.NativeAdConfig;
import lib.ads.mediation.config.PlacementConfig;
import lib.ads.mediation.config.PublisherSpaceConfig;
import ads.util.AdUtils;
import ad.request.AdError;
import ad.base.AdBase;
import ad.request.listener.AdLifecycleListener;
import ad.request.listener.AdViewListener;
import lib.ads.sdk.ad.request.BannerRequest;
import lib.ads.sdk.device.MemoryMonitor;
import app.adconfig.AdConfig;
import lib.request.list.RequestList;

public final class BannerLoader {
    public static final BannerLoader INSTANCE = new BannerLoader();
    /**
     * Location of the banner last requested. It is null after releaseAds and is read by
     * ClickCounterAdListener when it reloads.
     */
    public static BannerLocation location;
    /**
     * Written by BannerListener.show and set to 0 after a view has been placed. Compared with
     * AdConfig.getAdExpiredTime at the start of loadBanner.
     */
    public static long lastLoadTime = 0L;
    /**
     * Replaced with a new object on each loadBanner call that gets past the location, group and
     * width checks.
     */
    public static BannerRequest bannerRequest;

    public final void releaseAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // With no current request a new BannerRequest is used, so the steps below run on a
        // non-null object.
        BannerRequest request = bannerRequest != null ? bannerRequest : new BannerRequest();
        AdBase adBase = request.primaryAd;
        if (adBase != null) {
            adBase.destroy(activity);
        }
        AdBase secondaryAd = request.secondaryAd;
        if (secondaryAd != null) {
            secondaryAd.destroy(activity);
        }
        request.viewListener = null;
        location = null;
    }

    public final void loadBanner(Activity activity, BannerLocation location, ViewGroup group) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // For example, with an expiry of 30000 ms and a last show 40000 ms ago, elapsed is 40000
        // and the old ads are released.
        long elapsed = System.currentTimeMillis() - lastLoadTime;
        Long expiredTime = AdConfig.getAdExpiredTime(activity);
        // Kotlin's check throws NullPointerException if the config returns null, before the Long
        // is unboxed for the comparison.
        Intrinsics.checkNotNullExpressionValue(expiredTime, "ExtendsServerData.getInt…adAdExpiredTime(activity)");
        if (elapsed > expiredTime) {
            releaseAds(activity);
        }
        // With a null location or group, only the expiry release above can happen.
        if (location != null && group != null) {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            if (screenWidth < 400) {
                return;
            }
            // Each load gets its own BannerListener, which holds the target group and a fresh
            // click count.
            RequestList requestList = new RequestList(new BannerListener(group));
            BannerLoader.location = location;
            BannerRequest request = bannerRequest = new BannerRequest();
            AdType adType = AdType.Banner;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(requestList, "requestList");
            // The two locations differ only in the placement name and the ids. Both pass the same
            // layout twice and -1.0f.
            switch (location) {
                case KNOWLEDGE_DETAIL:
                    requestList.addAll(AdUtils.createNativeRequests(activity, R.layout.ad_native_banners, R.layout.ad_native_banners, adType.buildTags(), new PlacementConfig("AD_B"), -1.0f, new NativeAdConfig(activity, "QcuOl1c"), new NativeAdConfig(activity, "QcuOl1c"), new FanAdConfig(activity, "PLACEMENT_ID_AD_B"), new MediationConfig(activity, "QcuOl1c"), new BannerSlotConfig(activity, "SLOT_ID_AD_B"), new PublisherSpaceConfig(activity, "ADSPACE_ID_AD_B", "PUBLISHER_ID"), new NativeAdConfig(activity, "QcuOl1c")));
                    break;
                case ALL_HISTORY:
                    requestList.addAll(AdUtils.createNativeRequests(activity, R.layout.ad_native_banners, R.layout.ad_native_banners, adType.buildTags(), new PlacementConfig("B_N_History"), -1.0f, new NativeAdConfig(activity, "QcuOl1c"), new NativeAdConfig(activity, "QcuOl1c"), new FanAdConfig(activity, "PLACEMENT_ID_B_N_HISTORY"), new MediationConfig(activity, "QcuOl1c"), new BannerSlotConfig(activity, "SLOT_ID_B_N_HISTORY"), new PublisherSpaceConfig(activity, "ADSPACE_ID_B_N_HISTORY", "PUBLISHER_ID"), new NativeAdConfig(activity, "QcuOl1c")));
                    break;
                default:
                    // No current BannerLocation reaches this case. Adding a constant without a
                    // case here makes loadBanner throw.
                    throw new NoWhenBranchMatchedException();
            }
            request.isFinished = false;
            request.requestTag = "";
            // These checks throw IllegalArgumentException when the list's adListener is missing or
            // is not an AdViewListener.
            AdLifecycleListener adListener = requestList.adListener;
            if (adListener == null) {
                throw new IllegalArgumentException("BannerAD:requestList.getADListener() == null, please check.");
            }
            if (!(adListener instanceof AdViewListener)) {
                throw new IllegalArgumentException("BannerAD:requestList.getADListener() type error, please check.");
            }
            // The index, listener and list are set on the request before getNextRequest and
            // loadRequest are called on it.
            request.requestIndex = 0;
            request.viewListener = (AdViewListener) adListener;
            request.requestList = requestList;
            // On low memory no request is sent, and onAdFailed is called at once, which releases
            // the ads again.
            if (MemoryMonitor.getInstance().isLowMemory(activity)) {
                AdError error = new AdError("Free RAM Low, can't load ads.");
                AdLifecycleListener viewListener = request.viewListener;
                if (viewListener != null) {
                    viewListener.onAdFailed(activity, error);
                }
            } else {
                request.loadRequest(activity, request.getNextRequest());
            }
        }
    }
}
