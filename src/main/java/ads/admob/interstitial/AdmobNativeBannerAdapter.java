/*
 * Loads a Google Mobile Ads native ad and turns it into a banner view for the mediation layer.
 * load reads the unit id, position key and two layout resources from the request extras. It then
 * builds an AdLoader whose native callback is NativeBannerLoadedListener and whose AdListener
 * forwards failure, click and impression to the saved listener. showView needs nativeAd to be set
 * already: it inflates the ad layout, fills title, body and button, puts it inside the root layout
 * and hands the root to onAdViewReady. destroy releases the native ad and drops the listener.
 */
package ads.admob.interstitial;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import jalmevik.bloodpressureapp.bpmonitor.R;

import ad.base.AdBase;
import ad.base.SimpleAd;
import ad.request.AdRequestEntry;
import ad.request.AdError;
import ads.mediation.core.analytics.AnalyticsLogger;

/**
 * AdMob native banner adapter: load requests the ad, NativeBannerLoadedListener hears it arrive
 * and showView builds the banner view from layout_id inside root_layout_id.
 */
public class AdmobNativeBannerAdapter extends SimpleAd {
    public AdBase.AdEventListener eventListener;
    public NativeAd nativeAd;
    public String adUnitId = "";
    public String placement = "";
    /**
     * These defaults stay in effect until load reads the layout ids from the extras.
     */
    public int layoutId = R.layout.ad_native_banner, rootLayoutId = R.layout.ad_native_banner_root;

    @Override
    public String getAdId() {
        return "AdmobNativeBanner@" + lastFive(adUnitId);
    }

    @Override
    public void load(final Activity activity, AdRequestEntry adRequestEntry, AdBase.AdEventListener listener) {
        AnalyticsLogger.getInstance().log(activity, "AdmobNativeBanner:load");
        // A null listener throws, since there is nobody to report to. A null activity or missing
        // info fails through the listener; adRequestEntry itself is dereferenced here and must not
        // be null.
        if (activity == null || adRequestEntry.info == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("AdmobNativeBanner:Please check MediationListener is right.");
            }
            listener.onAdFailed(activity, new AdError("AdmobNativeBanner:Please check params is right."));
            return;
        }
        eventListener = listener;
        adUnitId = adRequestEntry.info.text;
        placement = adRequestEntry.info.extras.getString("ad_position_key", "");
        // Callers may supply their own layouts through the extras. Those layouts must contain the
        // view ids showView looks up, or showView ends in its failure path.
        layoutId = adRequestEntry.info.extras.getInt("layout_id", R.layout.ad_native_banner);
        rootLayoutId = adRequestEntry.info.extras.getInt("root_layout_id", R.layout.ad_native_banner_root);
        try {
            // The anonymous listener reads eventListener when each callback fires, so after
            // destroy has nulled it, failure, click and impression callbacks do nothing.
            AdLoader adLoader = new AdLoader.Builder(activity.getApplicationContext(), adUnitId)
                    .forNativeAd(new NativeBannerLoadedListener(this, activity))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AnalyticsLogger.getInstance().log(activity, "AdmobNativeBanner:onAdFailedToLoad");
                            if (eventListener != null) {
                                // For example, error code 2 with message "Network error" gives
                                // "AdmobNativeBanner:onAdFailedToLoad errorCode:2 -> Network
                                // error".
                                eventListener.onAdFailed(activity, new AdError("AdmobNativeBanner:onAdFailedToLoad errorCode:" + loadAdError.getCode() + " -> " + loadAdError.getMessage()));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            if (eventListener != null) {
                                eventListener.onAdOpened(activity);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            if (eventListener != null) {
                                eventListener.onAdShown(activity);
                            }
                        }
                    })
                    .build();
            // The load result arrives later through the callbacks. Only exceptions thrown while
            // building or starting the loader are caught below.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Throwable e) {
            AnalyticsLogger.getInstance().logException(activity, e);
            listener.onAdFailed(activity, new AdError("AdmobNativeBanner:load exception, please check log"));
        }
    }

    /**
     * Builds the banner view of the loaded ad and reports it; a failure to build is reported as
     * a load failure.
     */
    public void showView(Activity activity) {
        try {
            // The view is inflated with a null parent; it only gets a parent when added to the
            // root container further down.
            View adView = LayoutInflater.from(activity).inflate(layoutId, null);
            ((TextView) adView.findViewById(R.id.ad_title_textview)).setText(nativeAd.getHeadline());
            ((TextView) adView.findViewById(R.id.ad_describe_textview)).setText(nativeAd.getBody());
            ((Button) adView.findViewById(R.id.ad_action_button)).setText(nativeAd.getCallToAction());
            // The icon is always hidden, and a layout without an icon view is allowed. The title,
            // description and button views must exist, though, or the casts above throw and the
            // failure path runs.
            ImageView icon = adView.findViewById(R.id.ad_icon_imageview);
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            // The root layout must hold a LinearLayout with the root id, and the ad view is
            // appended to it.
            View rootView = LayoutInflater.from(activity).inflate(rootLayoutId, null);
            ((LinearLayout) rootView.findViewById(R.id.ad_native_banner_root_linearLayout)).addView(adView);
            // Only the root view, with the ad view inside it, is handed to the listener.
            if (eventListener != null) {
                eventListener.onAdViewReady(activity, rootView);
            }
        } catch (Throwable e) {
            // Any failure here, including a null nativeAd, is logged and reported as onAdFailed
            // instead of being thrown.
            AnalyticsLogger.getInstance().logException(activity, e);
            if (eventListener != null) {
                eventListener.onAdFailed(activity, new AdError("AdmobNativeBanner:getAdView failed"));
            }
        }
    }

    @Override
    public void destroy(Activity activity) {
        if (nativeAd != null) {
            // The SDK ad's resources are released before the reference is dropped. A second
            // destroy call does nothing, because the field is checked first.
            nativeAd.destroy();
            nativeAd = null;
        }
        eventListener = null;
    }
}
