/*
 * Builds ordered lists of ad request entries for interstitial and native placements, and also
 * provides bitmap, request-JSON and device-state helpers. Each create method first builds one
 * AdRequestEntry per adapter and type, in a fixed order. It then gets a feed, a JSON array of
 * short keys, from the caller, from remote feed config or from a built-in default. The matching
 * filter method maps each feed key to an entry through findRequest and replaces the list contents
 * with the matches, in feed order. The feed therefore decides which requests survive and in what
 * order they run.
 */
package ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.ads.BidderTokenProvider;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ads.admob.interstitial.PaidEventReporter;
import ads.mediation.core.callback.UiCallback;
import ads.mediation.core.callback.UiTask;
import ads.admob.util.config.ConfigUtils;
import ad.request.AdRequestEntry;
import ad.request.RequestConfig;
import ads.mediation.facebook.FanAdapter;
import bidding.AdFormat;
import ads.mytarget.PrivacyConsent;
import ads.config.AdapterNames;
import lib.ads.mediation.config.BannerSlotConfig;
import lib.ads.mediation.config.FanAdConfig;
import lib.ads.mediation.config.HeaderBiddingConfig;
import lib.ads.mediation.config.InterstitialConfig;
import lib.ads.mediation.config.MediationConfig;
import lib.ads.mediation.config.NativeAdConfig;
import lib.ads.mediation.config.PlacementConfig;
import lib.ads.mediation.config.PublisherSpaceConfig;
import lib.ads.mediation.config.SimpleAdConfig;
import lib.ads.mediation.config.SmartAdConfig;
import mediation.smaato.SmaatoSdkInitializer;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; no method reads or writes shared fields, so calls need no
 * particular order.
 */
public final class AdUtils {

    /**
     * Wraps the callback in a UiTask and posts it to the activity's UI thread. If either argument
     * is null, nothing runs and no error is raised.
     */
    public static void postToUiThread(Activity activity, UiCallback adCallback) {
        if (activity != null && adCallback != null) {
            activity.runOnUiThread(new UiTask(adCallback));
        }
    }

    /**
     * Keeps a vertically centred band of the source with full width and height scaled by
     * heightRatio, truncated to int. For example, 1000 px tall at ratio 0.6 gives 600 px, and the
     * source is shifted up 200 px so rows 200 to 799 are drawn. Returns null if allocation fails
     * twice; a ratio giving height 0 makes createBitmap throw, so it also ends in null.
     */
    public static Bitmap cropBitmap(Bitmap scaled, float heightRatio) {
        int width = scaled.getWidth();
        int scaledHeight = (int) ((float) scaled.getHeight() * heightRatio);
        boolean isOOM = false;
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, scaledHeight, Bitmap.Config.ARGB_8888);
        } catch (NullPointerException e) {
            e.printStackTrace();
            isOOM = true;
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            isOOM = true;
        } catch (OutOfMemoryError e5) {
            e5.printStackTrace();
            isOOM = true;
        }
        // On a failed first allocation, it requests garbage collection and retries once with the
        // same size. Size-related IllegalArgumentException retries fail the same way.
        if (bitmap == null || isOOM) {
            System.gc();
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(width, scaledHeight, Bitmap.Config.ARGB_8888);
            } catch (NullPointerException e3) {
                e3.printStackTrace();
            } catch (IllegalArgumentException e4) {
                e4.printStackTrace();
            } catch (OutOfMemoryError e6) {
                e6.printStackTrace();
            }
        }
        // The source is left unrecycled on this path, so the caller still owns it when null comes
        // back.
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        Matrix matrix = new Matrix();
        // A negative offset of half the removed height centres the crop. With a ratio above 1, the
        // offset turns positive and the image sits in the middle of a taller canvas.
        matrix.postTranslate(0.0f, (-((float) (scaled.getHeight() - scaledHeight))) / 2.0f);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(scaled, matrix, paint);
        // The input is recycled after drawing, so callers must use only the returned bitmap from
        // here on.
        scaled.recycle();
        return bitmap;
    }

    /**
     * Builds six interstitial entries in a fixed order, then keeps only those the feed names. If
     * interstitial_feed is empty, the feed comes from remote config for the placement's position
     * key, falling back to the "AD_INTERSTITIAL" key and then to a built-in list. The returned
     * list is the same object that filterInterstitialRequests reorders in place.
     */
    public static ArrayList createInterstitialRequests(
            Context context,
            String interstitial_feed,
            PlacementConfig placementConfig,
            boolean skip_init,
            HeaderBiddingConfig adcolony_interstitial_headerbidding,
            SimpleAdConfig chartboost_interstitial,
            HeaderBiddingConfig fan_interstitial_header_bidding,
            InterstitialConfig myTarget_interstitial,
            SmartAdConfig smaato_interstitial,
            HeaderBiddingConfig adColony_interstitial_rtb) {
        ArrayList<AdRequestEntry> requests = new ArrayList<>();

        // Three entries share PaidEventReporter.interstitialAdapterName and differ only by type
        // "h", "m" or "r". findRequest tells them apart by that type, so each type must stay
        // unique for this adapter.
        RequestConfig adcolony_video_config = new RequestConfig(adcolony_interstitial_headerbidding.adUnitId);
        adcolony_video_config.extras.putString("adh_id", adcolony_interstitial_headerbidding.headerBiddingId);
        adcolony_video_config.extras.putString("ads_id", adcolony_interstitial_headerbidding.serverSideId);
        // skip_init and the position key go to the three PaidEventReporter entries. Only the
        // position key goes to the FanAdapter entry, and neither goes to the PrivacyConsent or
        // Smaato entries.
        adcolony_video_config.extras.putBoolean("skip_init", skip_init);
        adcolony_video_config.extras.putString("ad_position_key", placementConfig.positionKey);
        requests.add(new AdRequestEntry(PaidEventReporter.interstitialAdapterName, "h", adcolony_video_config));

        RequestConfig chartboost_interstitial_config = new RequestConfig(chartboost_interstitial.adUnitId);
        chartboost_interstitial_config.extras.putString("ad_position_key", placementConfig.positionKey);
        requests.add(new AdRequestEntry(FanAdapter.interstitialAdapterName, "h", chartboost_interstitial_config));

        RequestConfig admob_video_config = new RequestConfig(fan_interstitial_header_bidding.adUnitId);
        admob_video_config.extras.putString("adh_id", fan_interstitial_header_bidding.headerBiddingId);
        admob_video_config.extras.putString("ads_id", fan_interstitial_header_bidding.serverSideId);
        admob_video_config.extras.putBoolean("skip_init", skip_init);
        admob_video_config.extras.putString("ad_position_key", placementConfig.positionKey);
        requests.add(new AdRequestEntry(PaidEventReporter.interstitialAdapterName, "m", admob_video_config));

        // Entries typed "n" match any non-empty requested type in findRequest, so the feed keys
        // "vk" and "smt-i" reach these two whatever type they ask for.
        RequestConfig myTargetRequestConfig = new RequestConfig(myTarget_interstitial.adUnitId);
        requests.add(new AdRequestEntry(PrivacyConsent.interstitialAdapterName, "n", myTargetRequestConfig));

        // Smaato uses the space id both as the request's ad unit id and as the "space_id" extra.
        RequestConfig smaatoRequestConfig = new RequestConfig(smaato_interstitial.spaceId);
        smaatoRequestConfig.extras.putString("space_id", smaato_interstitial.spaceId);
        smaatoRequestConfig.extras.putString("publisher_id", smaato_interstitial.publisherId);
        requests.add(new AdRequestEntry(SmaatoSdkInitializer.interstitialAdapterName, "n", smaatoRequestConfig));

        RequestConfig adColony_video_rtb_config = new RequestConfig(adColony_interstitial_rtb.adUnitId);
        adColony_video_rtb_config.extras.putString("adh_id", adColony_interstitial_rtb.headerBiddingId);
        adColony_video_rtb_config.extras.putString("ads_id", adColony_interstitial_rtb.serverSideId);
        adColony_video_rtb_config.extras.putBoolean("skip_init", skip_init);
        adColony_video_rtb_config.extras.putString("ad_position_key", placementConfig.positionKey);
        requests.add(new AdRequestEntry(PaidEventReporter.interstitialAdapterName, "r", adColony_video_rtb_config));

        if (TextUtils.isEmpty(interstitial_feed)) {
            String feed = null;
            String pos = placementConfig.positionKey;
            // The remote feed config is a JSON object keyed by position key. Each value is a
            // string holding a JSON array of feed keys.
            String configString = ConfigUtils.getFeedConfig(context, null);
            if (!configString.equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(configString);
                    // A missing, empty or unknown position key falls back to "AD_INTERSTITIAL". If
                    // that key is also absent, feed stays null and the built-in default applies.
                    if (pos == null || pos.equals("") || !jsonObject.has(pos)) pos = "AD_INTERSTITIAL";
                    if (jsonObject.has(pos)) {
                        configString = jsonObject.getString(pos);
                        JSONArray jsonArray = new JSONArray(configString);
                        JSONArray filteredJsonArray = new JSONArray();
                        // An entry "key:percent" is kept with that percent chance
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                configString = jsonArray.getString(i);
                                if (configString.contains(":")) {
                                    String[] arrParts = TextUtils.split(configString, ":");
                                    // For "a-i-m:30", arrParts[1] is "30", and the key is kept
                                    // when rand, uniformly 1 to 100, is 30 or less. A percent of 0
                                    // never keeps the key and 100 always does. A non-numeric
                                    // percent throws, so only that entry is dropped.
                                    int chance = Integer.parseInt(arrParts[1].trim());
                                    int rand = new Random().nextInt(100) + 1;
                                    if (rand <= chance) filteredJsonArray.put(arrParts[0].trim());
                                } else filteredJsonArray.put(configString);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // If every weighted entry is dropped, feed becomes "[]", which is not
                        // empty. The default list is then skipped, and the filter empties the
                        // request list.
                        feed = filteredJsonArray.toString();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // The default applies only when no usable config was found or parsing failed. It uses
            // the keys "a-i-h", "f-i-h", "a-i-m", "a-i-r" and "f-i-r", in that order.
            if (TextUtils.isEmpty(feed)) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("a-i-h");
                jsonArray.put("f-i-h");
                jsonArray.put("a-i-m");
                jsonArray.put("a-i-r");
                jsonArray.put("f-i-r");

                feed = jsonArray.toString();
            }
            interstitial_feed = feed;
        }

        // A non-empty caller-supplied feed skips the config lookup entirely and goes straight to
        // filtering.
        requests = filterInterstitialRequests(interstitial_feed, requests);
        return requests;
    }

    /**
     * Builds eight native entries in a fixed order, then keeps only those the feed names, using
     * the same config lookup as the interstitial path with fallback key "AD_B". The layout id 0
     * and the icon_size_ratio -1 act as "not set", so the matching extras are omitted.
     */
    public static ArrayList createNativeRequests(
            Context context,
            int native_ad_layout_id,
            int icon_ad_layout_id,
            String native_feed,
            PlacementConfig placementConfig,
            float icon_size_ratio,
            NativeAdConfig adMob_mediation,
            NativeAdConfig adColony_mediation,
            FanAdConfig fan_mediation,
            MediationConfig my_target_mediation,
            BannerSlotConfig my_target_banner,
            PublisherSpaceConfig smaato_native,
            NativeAdConfig adColony_rtb) {
        ArrayList<AdRequestEntry> requests = new ArrayList<>();

        // Every entry except the FanAdapter one gets "layout_id" from native_ad_layout_id when it
        // is non-zero.
        RequestConfig adMobMediationConfig = new RequestConfig(adMob_mediation.adUnitId);
        if (native_ad_layout_id != 0)
            adMobMediationConfig.extras.putInt("layout_id", native_ad_layout_id);
        adMobMediationConfig.extras.putString("adh_id", adMob_mediation.headerBiddingId);
        adMobMediationConfig.extras.putString("ads_id", adMob_mediation.serverSideId);
        requests.add(new AdRequestEntry(PaidEventReporter.nativeAdapterName, "h", adMobMediationConfig));

        // FanAdapter prefers the icon layout. With icon 0 and native 5, it gets 5; with both 0, it
        // gets no "layout_id" at all.
        RequestConfig fanMediationConfig = new RequestConfig(fan_mediation.adUnitId);
        if (icon_ad_layout_id != 0)
            fanMediationConfig.extras.putInt("layout_id", icon_ad_layout_id);
        else if (native_ad_layout_id != 0)
            fanMediationConfig.extras.putInt("layout_id", native_ad_layout_id);
        if (icon_size_ratio != -1)
            fanMediationConfig.extras.putFloat("icon_size", icon_size_ratio);
        // The no-click area is looked up per position key in a JSON object
        String positionKey = placementConfig.positionKey;
        // The config value is a JSON object mapping position keys to a no-click-area string.
        String noClickAreaConfig = ConfigUtils.getConfigValue("ad_fan_no_click_area", "");
        String noClickArea = null;
        if (!TextUtils.isEmpty(noClickAreaConfig) && !TextUtils.isEmpty(positionKey)) {
            try {
                JSONObject jsonObject = new JSONObject(noClickAreaConfig);
                if (jsonObject.has(positionKey)) {
                    noClickArea = jsonObject.getString(positionKey);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                noClickArea = null;
            }
        }
        // The extra is written even when null, which happens when the config is empty, the
        // position key is empty, the key is absent or the JSON is malformed.
        fanMediationConfig.extras.putString("no_click_area", noClickArea);
        requests.add(new AdRequestEntry(FanAdapter.nativeAdapterName, "h", fanMediationConfig));

        RequestConfig myTargetMediationConfig = new RequestConfig(my_target_mediation.adUnitId);
        myTargetMediationConfig.extras.putString("adh_id", my_target_mediation.headerBiddingId);
        myTargetMediationConfig.extras.putString("ads_id", my_target_mediation.serverSideId);
        // This entry uses PaidEventReporter.bannerAdapterName with type "r", unlike the other
        // PaidEventReporter entries here, which use nativeAdapterName. It is reachable only by the
        // feed key "a-b-r", or by "a-b-h" or "a-b-m" if no earlier entry matches.
        requests.add(new AdRequestEntry(PaidEventReporter.bannerAdapterName, "r", myTargetMediationConfig));

        RequestConfig vkMediationRequestConfig = new RequestConfig(my_target_banner.adUnitId);
        if (native_ad_layout_id != 0)
            vkMediationRequestConfig.extras.putInt("layout_id", native_ad_layout_id);
        requests.add(new AdRequestEntry(PrivacyConsent.nativeAdapterName, "n", vkMediationRequestConfig));

        RequestConfig smaatoRequestConfig = new RequestConfig(smaato_native.spaceId);
        smaatoRequestConfig.extras.putString("space_id", smaato_native.spaceId);
        smaatoRequestConfig.extras.putString("publisher_id", smaato_native.publisherId);
        if (native_ad_layout_id != 0)
            smaatoRequestConfig.extras.putInt("layout_id", native_ad_layout_id);
        requests.add(new AdRequestEntry(SmaatoSdkInitializer.nativeAdapterName, "n", smaatoRequestConfig));

        // Together with the entries built above and below, PaidEventReporter.nativeAdapterName
        // appears with types "h", "m" and "r". Each feed key "a-n-h", "a-n-m" and "a-n-r" selects
        // one of them.
        RequestConfig adMobRtbConfig = new RequestConfig(adColony_mediation.adUnitId);
        if (native_ad_layout_id != 0)
            adMobRtbConfig.extras.putInt("layout_id", native_ad_layout_id);
        adMobRtbConfig.extras.putString("adh_id", adColony_mediation.headerBiddingId);
        adMobRtbConfig.extras.putString("ads_id", adColony_mediation.serverSideId);
        requests.add(new AdRequestEntry(PaidEventReporter.nativeAdapterName, "m", adMobRtbConfig));

        RequestConfig adColonyRtbConfig = new RequestConfig(adColony_rtb.adUnitId);
        if (native_ad_layout_id != 0)
            adColonyRtbConfig.extras.putInt("layout_id", native_ad_layout_id);
        adColonyRtbConfig.extras.putString("adh_id", adColony_rtb.headerBiddingId);
        adColonyRtbConfig.extras.putString("ads_id", adColony_rtb.serverSideId);
        requests.add(new AdRequestEntry(PaidEventReporter.nativeAdapterName, "r", adColonyRtbConfig));

        RequestConfig myTargetNativeConfig = new RequestConfig("");
        if (native_ad_layout_id != 0)
            myTargetNativeConfig.extras.putInt("layout_id", native_ad_layout_id);
        // This entry, typed "n", is the one the feed key "s" selects.
        requests.add(new AdRequestEntry(AdapterNames.nativeAdapterName, "n", myTargetNativeConfig));

        if (TextUtils.isEmpty(native_feed)) {
            String feed = null;
            String pos = placementConfig.positionKey;
            String configString = ConfigUtils.getFeedConfig(context, null);
            if (!configString.equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(configString);
                    // A missing or unknown position key falls back to "AD_B". Weighted entries are
                    // sampled exactly as in the interstitial path.
                    if (pos == null || pos.equals("") || !jsonObject.has(pos)) pos = "AD_B";
                    if (jsonObject.has(pos)) {
                        configString = jsonObject.getString(pos);
                        JSONArray jsonArray = new JSONArray(configString);
                        JSONArray filteredJsonArray = new JSONArray();
                        // An entry "key:percent" is kept with that percent chance
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                configString = jsonArray.getString(i);
                                if (configString.contains(":")) {
                                    String[] arrParts = TextUtils.split(configString, ":");
                                    int chance = Integer.parseInt(arrParts[1].trim());
                                    int rand = new Random().nextInt(100) + 1;
                                    if (rand <= chance) filteredJsonArray.put(arrParts[0].trim());
                                } else filteredJsonArray.put(configString);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        feed = filteredJsonArray.toString();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // The default native order is "a-n-h", "f-n-h", then "vk" only for Russian-language
            // locales, then "a-n-m", "a-n-r", "f-n-r" and "s". "smt-n" is reachable only through
            // config or the caller.
            if (TextUtils.isEmpty(feed)) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("a-n-h");
                jsonArray.put("f-n-h");

                try {
                    // If reading the locale throws, "vk" is left out and the rest of the default
                    // list is still built.
                    if (context.getResources().getConfiguration().locale.getLanguage().equals("ru"))
                        jsonArray.put("vk");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonArray.put("a-n-m");
                jsonArray.put("a-n-r");
                jsonArray.put("f-n-r");

                jsonArray.put("s");
                feed = jsonArray.toString();
            }
            native_feed = feed;
        }

        requests = filterNativeRequests(native_feed, requests);
        return requests;
    }

    /**
     * Returns the first entry in list order whose adapter name matches, or null. Types match when
     * both are empty, or when both are non-empty and either equal or the entry's type is "n". For
     * example, asking for "m" skips an "h" entry but takes the first "m" or "n" entry, whichever
     * comes first.
     */
    public static AdRequestEntry findRequest(String adapter, String type, ArrayList<AdRequestEntry> requests) {
        for (AdRequestEntry entry : requests) {
            if (entry.adapterName.equals(adapter)) {
                // An empty requested type never matches a non-empty entry type, and the reverse
                // also fails.
                if (TextUtils.isEmpty(type) && TextUtils.isEmpty(entry.type)) {
                    return entry;
                } else if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(entry.type)) {
                    if (type.equals(entry.type) || "n".equals(entry.type)) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Serializes the request as a JSON string. Failures reading the version or advertising id only
     * omit those keys, while a failing put of the other fields throws JSONException to the caller.
     */
    public static String buildAdRequestJson(Context context,
                                            @NonNull String placementId,
                                            AdFormat adFormat) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("placement_id", placementId);
        // Only BANNER, NATIVE_BANNER, NATIVE, INTERSTITIAL and VIDEO are named; any other format,
        // including null, is sent as "".
        json.put("ad_format", adFormat == AdFormat.BANNER ?
                "banner" : adFormat == AdFormat.NATIVE_BANNER ?
                "native_banner" : adFormat == AdFormat.NATIVE ?
                "native" : adFormat == AdFormat.INTERSTITIAL ?
                "interstitial" : adFormat == AdFormat.VIDEO ?
                "video" : "");
        json.put("bundle", context.getPackageName());
        // The bidder token is nested in an object under a fixed key.
        json.put("buyer_tokens", new JSONObject().put(
                "Bj7nG9K", BidderTokenProvider.getBidderToken(context)));
        // "coppa" is always sent as 0.
        json.put("coppa", 0);
        try {
            // If package info cannot be read, "bundle_version" is absent rather than null.
            json.put("bundle_version",
                    context.getPackageManager().getPackageInfo(
                            context.getPackageName(), 0).versionName);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            // Fetching the advertising id blocks and throws on the main thread. In that case the
            // catch leaves out both "ifa" and "dnt", so this method should run on a worker thread.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            json.put("ifa", advertisingIdInfo.getId());
            // "dnt" is 1 when the user has limited ad tracking, otherwise 0.
            json.put("dnt", advertisingIdInfo.isLimitAdTrackingEnabled() ? 1 : 0);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // "test" mirrors PromoterManager.updateInProgress at the moment of the call.
        json.put("test", PromoterManager.updateInProgress ? 1 : 0);

        return json.toString();
    }

    /**
     * Scales each axis separately, truncating sizes to int; for example, 300 by 200 at 0.5 and 1.5
     * gives 150 by 300. Allocation retries and recycling follow the same rules as cropBitmap: null
     * comes back if both attempts fail, and the input is recycled only on success.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleWidth, float scaleHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = (int) ((float) width * scaleWidth);
        int newHeight = (int) (scaleHeight * (float) height);
        boolean isOOM = false;

        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        } catch (NullPointerException e) {
            e.printStackTrace();
            isOOM = true;
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            isOOM = true;
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
            isOOM = true;
        }

        if (scaledBitmap == null || isOOM) {
            System.gc();
            System.gc();
            try {
                scaledBitmap = Bitmap.createBitmap(newWidth, newHeight,
                        Bitmap.Config.ARGB_8888);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (OutOfMemoryError e3) {
                e3.printStackTrace();
            }
        }

        if (scaledBitmap == null) {
            return null;
        }

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        Matrix matrix = new Matrix();
        // The matrix uses the same factors that sized the target, so the drawn image fills it
        // apart from the fractional pixels lost to truncation.
        matrix.postScale(scaleWidth, scaleHeight);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        // After a successful return, the input bitmap is recycled and must not be drawn again.
        bitmap.recycle();
        return scaledBitmap;
    }

    /**
     * Returns true when package info can be read. The GET_UNINSTALLED_PACKAGES flag also lets a
     * package removed with its data kept count as installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            // Any failure, including a missing package, counts as not installed.
            info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Throwable e) {
        }

        // Every negative result is logged at error level under the tag "AppUtils".
        if (info == null) {
            Log.e("AppUtils", "No:" + packageName);
            return false;
        }

        return true;
    }

    /**
     * Returns true as soon as any network reports connected, not only the default one. A missing
     * service, no networks or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
                return false;
            Network[] networks = cm.getAllNetworks();
            if (networks != null) {
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo info = cm.getNetworkInfo(networks[i]);
                    if (info != null && info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rebuilds the list in feed order, with one lookup per recognized key. Unknown keys and keys
     * with no match are skipped, and a repeated key adds the same entry twice. An empty or null
     * feed leaves the list untouched.
     */
    public static ArrayList<AdRequestEntry> filterNativeRequests(String native_feed, ArrayList<AdRequestEntry> requests) {
        if (native_feed != null && !native_feed.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(native_feed);

                // Matches are collected in a separate list because findRequest must search the
                // full original list on every iteration.
                ArrayList<AdRequestEntry> filteredRequests = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    final String ri = jsonArray.getString(i);
                    AdRequestEntry targetRequest = null;
                    if (ri.equals("a-b-h")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.bannerAdapterName, "h", requests);
                    } else if (ri.equals("a-b-m")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.bannerAdapterName, "m", requests);
                    } else if (ri.equals("a-b-r")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.bannerAdapterName, "r", requests);

                    } else if (ri.equals("a-n-h")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.nativeAdapterName, "h", requests);
                    } else if (ri.equals("a-n-m")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.nativeAdapterName, "m", requests);
                    } else if (ri.equals("a-n-r")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.nativeAdapterName, "r", requests);

                    } else if (ri.equals("f-b-h")) {
                        targetRequest = AdUtils.findRequest(FanAdapter.bannerAdapterName, "h", requests);
                    } else if (ri.equals("f-b-r")) {
                        targetRequest = AdUtils.findRequest(FanAdapter.bannerAdapterName, "r", requests);

                    } else if (ri.equals("f-n-h")) {
                        targetRequest = AdUtils.findRequest(FanAdapter.nativeAdapterName, "h", requests);
                    } else if (ri.equals("f-n-r")) {
                        targetRequest = AdUtils.findRequest(FanAdapter.nativeAdapterName, "r", requests);

                    } else if (ri.equals("vk")) {
                        targetRequest = AdUtils.findRequest(PrivacyConsent.nativeAdapterName, "n", requests);

                    } else if (ri.equals("smt-n")) {
                        targetRequest = AdUtils.findRequest(SmaatoSdkInitializer.nativeAdapterName, "n", requests);

                    } else if (ri.equals("s")) {
                        targetRequest = AdUtils.findRequest(AdapterNames.nativeAdapterName, "n", requests);
                    }

                    if (targetRequest != null) {
                        filteredRequests.add(targetRequest);
                    }
                }

                // The caller's list is cleared and refilled in place, so the returned reference is
                // the argument itself.
                requests.clear();
                requests.addAll(filteredRequests);
            } catch (Exception e) {
                // Invalid feed JSON throws before the list is cleared, so all built requests are
                // kept in their original order.
                e.printStackTrace();
            }
        }
        return requests;
    }

    /**
     * Works like filterNativeRequests but with interstitial keys. "smt-i" and "vk" ask for type
     * "n", and the other keys pick an adapter and an explicit type. Since findRequest takes the
     * first match, an "n"-typed entry with the same adapter name placed earlier would shadow a
     * typed one.
     */
    public static ArrayList<AdRequestEntry> filterInterstitialRequests(String interstitial_feed, ArrayList<AdRequestEntry> requests) {
        if (interstitial_feed != null && !interstitial_feed.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(interstitial_feed);

                ArrayList<AdRequestEntry> filteredRequests = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    final String ri = jsonArray.getString(i);
                    AdRequestEntry targetRequest = null;
                    if (ri.equals("a-i-h")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.interstitialAdapterName, "h", requests);
                    } else if (ri.equals("a-i-m")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.interstitialAdapterName, "m", requests);
                    } else if (ri.equals("a-i-r")) {
                        targetRequest = AdUtils.findRequest(PaidEventReporter.interstitialAdapterName, "r", requests);

                    } else if (ri.equals("f-i-h")) {
                        targetRequest = AdUtils.findRequest(FanAdapter.interstitialAdapterName, "h", requests);
                    } else if (ri.equals("f-i-r")) {
                        targetRequest = AdUtils.findRequest(FanAdapter.interstitialAdapterName, "r", requests);

                    } else if (ri.equals("smt-i")) {
                        targetRequest = AdUtils.findRequest(SmaatoSdkInitializer.interstitialAdapterName, "n", requests);

                    } else if (ri.equals("vk")) {
                        targetRequest = AdUtils.findRequest(PrivacyConsent.interstitialAdapterName, "n", requests);
                    }

                    if (targetRequest != null) {
                        filteredRequests.add(targetRequest);
                    }
                }

                // As in the native filter, this happens only after the whole feed parsed. A feed
                // of "[]" therefore leaves the caller's list empty.
                requests.clear();
                requests.addAll(filteredRequests);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return requests;
    }
}
