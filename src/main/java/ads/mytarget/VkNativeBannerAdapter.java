/*
 * Loads a myTarget native ad for a numeric slot and turns its banner into an inflated Android view
 * for the mediation listener. load reads optional layout overrides from the request extras,
 * applies consent, creates the NativeAd and installs a listener whose onLoad calls buildAdView.
 * The other SDK events become listener calls or log lines. buildAdView screens the banner text,
 * fills the title, description, call-to-action and a myTarget icon view, registers them with the
 * ad and nests the result in a root layout. destroy detaches the listener and drops the ad
 * reference under the same lock buildAdView takes.
 */
package ads.mytarget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.IconAdView;

import ads.admob.util.config.ConfigUtils;
import ads.mediation.core.analytics.AnalyticsLogger;
import ad.base.AdBase;
import ad.base.SimpleAd;
import ad.request.AdRequestEntry;
import ad.request.RequestConfig;
import ad.request.AdError;

import java.util.ArrayList;

import app.util.Stubs;

public class VkNativeBannerAdapter extends SimpleAd {
    public RequestConfig adData;

    /**
     * These defaults can be overridden per request through the layout_id and root_layout_id
     * extras. If a later request has null extras, the values from the previous override stay in
     * place.
     */
    public int layoutId = R.layout.ad_native_banner;
    public int rootLayoutId = R.layout.ad_native_banner_root;

    public String slotId;
    /**
     * Set by load and cleared by destroy. onLoad reads this field, not its ad parameter, when
     * building the view.
     */
    public NativeAd nativeAd;

    @Override
    public void load(Activity activity, AdRequestEntry config, AdBase.AdEventListener listener) {
        AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:load");
        // config must be non-null, since config.info is read first. A null listener throws; a null
        // activity or info is reported as a failure.
        if (activity == null || config.info == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("VKNativeBanner:Please check MediationListener is right.");
            }

            listener.onAdFailed(activity, new AdError("VKNativeBanner:Please check params is right."));
            return;
        }

        PrivacyConsent.applyUserConsent(activity);

        try {
            adData = config.info;
            if (adData.extras != null) {
                // With extras present but a key missing, that layout falls back to its default
                // rather than keeping an earlier override.
                layoutId = adData.extras.getInt("layout_id", R.layout.ad_native_banner);
                rootLayoutId = adData.extras.getInt("root_layout_id", R.layout.ad_native_banner_root);
            }

            slotId = adData.text;
            // slotId must parse as an int. Otherwise the catch below logs the exception and
            // reports a load failure.
            nativeAd = new NativeAd(Integer.parseInt(slotId), activity.getApplicationContext());
            nativeAd.setCachePolicy(1);
            nativeAd.setListener(new NativeAd.NativeAdListener() {
                @Override
                public void onLoad(@NonNull NativePromoBanner banner, @NonNull NativeAd ad) {
                    // The view can come back null in several cases: the field was already cleared
                    // by destroy, the banner text was filtered out, or building threw. Each case
                    // is reported as "getAdView failed".
                    View resView = buildAdView(activity, nativeAd);
                    if (listener != null) {
                        if (resView != null) {
                            listener.onAdViewReady(activity, resView);
                            // The success log is written only after the listener has received the
                            // view.
                            AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:onLoad");
                        } else {
                            listener.onAdFailed(activity, new AdError("VKNativeBanner:getAdView failed"));
                        }
                    }
                }

                @Override
                public void onNoAd(String s, NativeAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:onError " + s);
                    if (listener != null) {
                        listener.onAdFailed(activity, new AdError("VKNativeBanner:onError " + s));
                    }
                }

                @Override
                public void onShow(NativeAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:onShow");
                    if (listener != null) {
                        listener.onAdShown(activity);
                    }
                }

                @Override
                public void onVideoPlay(NativeAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:onVideoPlay");
                }

                @Override
                public void onVideoPause(NativeAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:onVideoPause");
                }

                @Override
                public void onVideoComplete(NativeAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:onVideoComplete");
                }

                @Override
                public void onClick(NativeAd ad) {
                    AnalyticsLogger.getInstance().log(activity, "VKNativeBanner:onClick");
                    if (listener != null) {
                        // A click on any registered view is reported as onAdOpened.
                        listener.onAdOpened(activity);
                    }
                }
            });

            Stubs.noOp();
        } catch (Throwable ex) {
            // The listener is known to be non-null here, because a null listener threw before the
            // try block.
            listener.onAdFailed(activity, new AdError("VKNativeBanner:load exception, please check log"));
            AnalyticsLogger.getInstance().logException(activity, ex);
        }
    }

    @Override
    public void destroy(Activity activity) {
        synchronized (this) {
            try {
                if (nativeAd != null) {
                    // After this, a build that reads the field gets null and reports a failure.
                    nativeAd.setListener(null);
                    nativeAd = null;
                }
            } catch (Throwable ex) {
                AnalyticsLogger.getInstance().logException(activity, ex);
            }
        }
    }

    @Override
    public String getAdId() {
        // slotId stays null until a load reaches the slot assignment.
        return "VKNativeBanner@" + lastFive(slotId);
    }

    /**
     * Returns null in three cases: there is no ad, the text is filtered, or any step throws.
     * Otherwise it returns the root view with the filled ad view inside it.
     */
    private View buildAdView(final Context ctx, NativeAd nativeAd) {

        View resView = null;

        synchronized (this) {
            if (nativeAd != null) {
                try {
                    NativeBanner promoBanner = nativeAd.getBanner();

                    // Title and description are joined before the check, so "Sale" plus "Today" is
                    // checked as "SaleToday". A null part joins as the text "null".
                    if (ConfigUtils.isFiltered(ctx, promoBanner.getTitle() + promoBanner.getDescription())) {
                        return null;
                    }

                    // Inflating with a null parent means the layout_ attributes on the layout's
                    // root element are not applied.
                    final View adViewArea = LayoutInflater.from(ctx).inflate(layoutId, null);

                    TextView adTitleText = adViewArea.findViewById(R.id.ad_title_textview);
                    TextView body = adViewArea.findViewById(R.id.ad_describe_textview);
                    Button btn = adViewArea.findViewById(R.id.ad_action_button);
                    ImageView iv = adViewArea.findViewById(R.id.ad_icon_imageview);
                    // The layout's own ImageView is hidden, and the myTarget IconAdView is added
                    // to the container instead.
                    iv.setVisibility(View.GONE);
                    LinearLayout li = adViewArea.findViewById(R.id.ad_icon_container);
                    li.setVisibility(View.VISIBLE);

                    adTitleText.setText(promoBanner.getTitle());
                    body.setText(promoBanner.getDescription());
                    btn.setText(promoBanner.getCtaText());

                    IconAdView icon = NativeViewsFactory.getIconAdView(ctx);
                    // The dimension resource is converted to whole pixels and used for both width
                    // and height, keeping the icon square.
                    int iconSize = ctx.getResources().getDimensionPixelSize(R.dimen.ad_native_banner_icon_size);
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                    li.addView(icon, iconParams);

                    ArrayList<View> viewList = new ArrayList<>();
                    viewList.add(adTitleText);
                    viewList.add(body);
                    viewList.add(btn);
                    viewList.add(icon);
                    // Registration happens after the icon has been attached, so the list holds the
                    // icon view that is actually displayed.
                    nativeAd.registerView(adViewArea, viewList);

                    View rootView = LayoutInflater.from(ctx).inflate(rootLayoutId, null);
                    // If this id is missing, findViewById returns null and the next call throws.
                    // The catch below then logs it and leaves resView null.
                    LinearLayout viewParent = rootView.findViewById(R.id.ad_native_banner_root_linearLayout);
                    viewParent.addView(adViewArea);
                    resView = rootView;

                } catch (Throwable ex) {
                    // Any failure here, including a missing view id in the ad layout, is logged
                    // and nothing is returned to the caller beyond null.
                    AnalyticsLogger.getInstance().logException(ctx, ex);
                }
            }

            return resView;
        }
    }
}
