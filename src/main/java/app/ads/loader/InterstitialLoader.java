/*
 * Singleton that loads and shows interstitial ads, keeping the current InterstitialRequest and its
 * timing in static fields. loadAd discards a request that is too old, already shown, or holding an
 * expired ad. It returns early when a fresh ready ad exists; otherwise it builds a RequestList for
 * the given InterstitialLocation and starts loading. InterstitialListener records the load time
 * and releases the ad on failure or dismissal. showAd shows a ready ad once, caps the media volume
 * first, and wraps the caller's callback in ShowCallback, which releases the ad after a failed
 * show and resets lastLoadedTime.
 */
package app.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import app.ads.core.AdType;
import app.ads.core.InterstitialLocation;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import lib.ads.mediation.config.HeaderBiddingConfig;
import lib.ads.mediation.config.InterstitialConfig;
import lib.ads.mediation.config.PlacementConfig;
import lib.ads.mediation.config.SimpleAdConfig;
import lib.ads.mediation.config.SmartAdConfig;
import ads.util.AdUtils;
import ad.request.AdError;
import ad.base.AdBase;
import ad.base.FullScreenAd;
import ad.request.listener.AdDisplayListener;
import ad.request.listener.AdLifecycleListener;
import lib.ads.sdk.ad.request.InterstitialRequest;
import ads.admob.util.config.ConfigUtils;
import lib.ads.sdk.device.MemoryMonitor;
import lib.ads.sdk.device.VolumeConfig;
import app.adconfig.AdConfig;
import lib.request.list.RequestList;

public final class InterstitialLoader {
    public static final InterstitialLoader INSTANCE = new InterstitialLoader();
    /**
     * SPLASH until loadAd sets the location it is loading.
     */
    public static InterstitialLocation location = InterstitialLocation.SPLASH;
    /**
     * Optional outer listener that InterstitialListener passes callbacks to. While it is null,
     * callbacks stop at InterstitialListener.
     */
    public static AdDisplayListener interstitialListener;
    public static InterstitialRequest interstitialRequest;
    /**
     * Set by showAd when a show starts. The next loadAd releases that ad and clears the flag, so a
     * shown ad is not kept for another show.
     */
    public static boolean isShowing;
    /**
     * Stays 0 until the first loadAd finishes. It is then compared with
     * AdConfig.getAdRequestInterval.
     */
    public static long lastRequestTime;
    /**
     * Set by InterstitialListener.onAdLoad. ShowCallback sets it back to 0 after any show attempt.
     */
    public static long lastLoadedTime = 0L;

    /**
     * Destroys the ad and detaches the display listener, but interstitialRequest itself stays set.
     */
    public final void releaseAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialRequest request = interstitialRequest;
        if (request != null) {
            AdBase adBase = request.fullScreenAd;
            if (adBase != null) {
                adBase.destroy(activity);
            }
            request.displayListener = null;
        }
    }

    public final void loadAd(Activity activity, InterstitialLocation interstitialLocation) {
        boolean isAdReady;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(interstitialLocation, "location");
        // The first call skips this check. For example, with an interval of 60000 ms and a last
        // request 90000 ms ago, the current ad is released.
        if (lastRequestTime != 0) {
            long requestElapsed = System.currentTimeMillis() - lastRequestTime;
            Long requestAdExpiredTime = AdConfig.getAdRequestInterval(activity);
            Intrinsics.checkNotNullExpressionValue(requestAdExpiredTime, "getInterstitialRequestAdExpiredTime(activity)");
            if (requestElapsed > requestAdExpiredTime) {
                releaseAd(activity);
            }
        }
        if (isShowing) {
            releaseAd(activity);
            isShowing = false;
        }
        // The ad counts as ready only if a request exists, its ad reports ready, and it loaded
        // within getAdExpiredTime. For example, with an expiry of 3600000 ms, an ad loaded 600000
        // ms ago is kept and no new request is made. An ad loaded two hours ago is released and
        // reloaded. Because lastLoadedTime is 0 after a show, an ad still reported ready at that
        // point counts as expired.
        InterstitialRequest current = interstitialRequest;
        if (current != null) {
            Intrinsics.checkNotNull(current);
            FullScreenAd fullScreenAd = current.fullScreenAd;
            if (fullScreenAd != null ? fullScreenAd.isReady() : false) {
                long loadedElapsed = System.currentTimeMillis() - lastLoadedTime;
                Long adExpiredTime = AdConfig.getAdExpiredTime(activity);
                Intrinsics.checkNotNullExpressionValue(adExpiredTime, "getInterstitialLoadAdExpiredTime(activity)");
                if (loadedElapsed <= adExpiredTime) {
                    isAdReady = true;
                } else {
                    releaseAd(activity);
                    isAdReady = false;
                }
            } else {
                isAdReady = false;
            }
        } else {
            isAdReady = false;
        }
        if (isAdReady) {
            return;
        }
        // Stored before loading starts, because ShowCallback reads it.
        location = interstitialLocation;
        RequestList requestList = new RequestList();
        requestList.adListener = new InterstitialListener();
        InterstitialRequest request = new InterstitialRequest();
        // The new request replaces the old one before loading, so showAd sees only this request.
        interstitialRequest = request;
        AdType adType = AdType.Interstitial;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(interstitialLocation, "location");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        // The four locations differ in the placement name, the ids, and a boolean that is true
        // only for SPLASH and SPLASH_US_JP. Adding an InterstitialLocation constant without a case
        // here makes loadAd throw.
        switch (interstitialLocation) {
            case SPLASH:
                requestList.addAll(AdUtils.createInterstitialRequests(activity, adType.buildTags(), new PlacementConfig("AD_INTERSTITIAL"), true, new HeaderBiddingConfig(activity, "QcuOl1c"), new SimpleAdConfig(activity, "PLACEMENT_ID_AD_INTERSTITIAL"), new HeaderBiddingConfig(activity, "QcuOl1c"), new InterstitialConfig(activity, "SLOT_ID_AD_INTERSTITIAL"), new SmartAdConfig(activity, "ADSPACE_ID_AD_INTERSTITIAL", "PUBLISHER_ID"), new HeaderBiddingConfig(activity, "QcuOl1c")));
                break;
            case SPLASH_US_JP:
                requestList.addAll(AdUtils.createInterstitialRequests(activity, adType.buildTags(), new PlacementConfig("I_Splash_JP_US"), true, new HeaderBiddingConfig(activity, "QcuOl1c"), new SimpleAdConfig(activity, "PLACEMENT_ID_I_SPLASH_JP_US"), new HeaderBiddingConfig(activity, "QcuOl1c"), new InterstitialConfig(activity, "SLOT_ID_I_SPLASH_JP_US"), new SmartAdConfig(activity, "ADSPACE_ID_I_SPLASH_JP_US", "PUBLISHER_ID"), new HeaderBiddingConfig(activity, "QcuOl1c")));
                break;
            case ADD_SAVE_RECORD:
                requestList.addAll(AdUtils.createInterstitialRequests(activity, adType.buildTags(), new PlacementConfig("I_EditSaved"), false, new HeaderBiddingConfig(activity, "QcuOl1c"), new SimpleAdConfig(activity, "PLACEMENT_ID_I_EDIT_SAVED"), new HeaderBiddingConfig(activity, "QcuOl1c"), new InterstitialConfig(activity, "SLOT_ID_I_EDIT_SAVED"), new SmartAdConfig(activity, "ADSPACE_ID_I_EDIT_SAVED", "PUBLISHER_ID"), new HeaderBiddingConfig(activity, "QcuOl1c")));
                break;
            case READ_SECOND_ESSAY:
                requestList.addAll(AdUtils.createInterstitialRequests(activity, adType.buildTags(), new PlacementConfig("I_Main"), false, new HeaderBiddingConfig(activity, "QcuOl1c"), new SimpleAdConfig(activity, "PLACEMENT_ID_I_MAIN"), new HeaderBiddingConfig(activity, "QcuOl1c"), new InterstitialConfig(activity, "SLOT_ID_I_MAIN"), new SmartAdConfig(activity, "ADSPACE_ID_I_MAIN", "PUBLISHER_ID"), new HeaderBiddingConfig(activity, "QcuOl1c")));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        request.isFinished = false;
        request.requestTag = "";
        // adListener was set above to an InterstitialListener, which is an AdDisplayListener.
        // These checks throw IllegalArgumentException if that is no longer so.
        AdLifecycleListener adListener = requestList.adListener;
        if (adListener == null) {
            throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() == null, please check.");
        }
        if (!(adListener instanceof AdDisplayListener)) {
            throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() type error, please check.");
        }
        request.requestIndex = 0;
        request.displayListener = (AdDisplayListener) adListener;
        request.requestList = requestList;
        // On low memory no request is sent, and onAdFailed is called at once, which runs releaseAd
        // through InterstitialListener.
        if (MemoryMonitor.getInstance().isLowMemory(activity)) {
            AdError error = new AdError("Free RAM Low, can't load ads.");
            AdLifecycleListener displayListener = request.displayListener;
            if (displayListener != null) {
                displayListener.onAdFailed(activity, error);
            }
        } else {
            request.loadRequest(activity, request.getNextRequest());
        }
        // The request time is stamped on both paths, including low memory, so the request-interval
        // check runs from here even when nothing was sent.
        lastRequestTime = System.currentTimeMillis();
    }

    /**
     * Expects an earlier loadAd. When there is no request, the ad is not ready, or a show is
     * already running, the caller's callback gets false; no release happens and isShowing is left
     * as it was.
     */
    public final void showAd(Activity activity, FullScreenAd.ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialRequest request = interstitialRequest;
        if (request != null) {
            Intrinsics.checkNotNull(request);
            FullScreenAd fullScreenAd = request.fullScreenAd;
            // The flag blocks a second show. For example, a second showAd call before the next
            // loadAd gets onResult(false).
            if ((fullScreenAd != null ? fullScreenAd.isReady() : false) && !isShowing) {
                isShowing = true;
                InterstitialRequest showingContext = interstitialRequest;
                Intrinsics.checkNotNull(showingContext);
                ShowCallback showCallback = new ShowCallback(activity, resultCallback);
                FullScreenAd showingAd = showingContext.fullScreenAd;
                if (showingAd != null && showingAd.isReady()) {
                    // The VolumeConfig is created on first use and kept on the request for later
                    // shows.
                    if (showingContext.volumeConfig == null) {
                        showingContext.volumeConfig = new VolumeConfig();
                    }
                    VolumeConfig volumeConfig = showingContext.volumeConfig;
                    // Caps the media volume before the ad is shown, with separate limits inside and outside the configured hours.
                    if (volumeConfig.shouldAdjustVolume(activity) && !ConfigUtils.isPremium(activity)) {
                        try {
                            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // The volume before any change is kept in the config.
                            volumeConfig.currentVolume = streamVolume;
                            // The hour runs from 0 to 23; the start hour is inclusive and the end
                            // hour exclusive.
                            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                            if (hour >= volumeConfig.startHour && hour < volumeConfig.endHour) {
                                // For example, with a maximum of 15 and a dayPercent of 50, 7.5
                                // truncates to 7, so a volume of 10 is lowered to 7. A flags value
                                // of 0 passes no flags to setStreamVolume.
                                int dayLimit = (int) ((streamMaxVolume * volumeConfig.dayPercent) / 100.0f);
                                if (streamVolume > dayLimit) {
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, dayLimit, 0);
                                }
                            } else {
                                int nightLimit = (int) ((streamMaxVolume * volumeConfig.nightPercent) / 100.0f);
                                if (streamVolume > nightLimit) {
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, nightLimit, 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    showingContext.fullScreenAd.show(activity, showCallback);
                    return;
                }
                // If the second readiness check fails, ShowCallback gets false, which releases the
                // ad and then tells the caller.
                showCallback.onResult(false);
                return;
            }
        }
        if (resultCallback != null) {
            resultCallback.onResult(false);
        }
    }
}
