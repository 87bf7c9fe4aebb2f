/*
 * Builds the native banner view when Smaato delivers an ad, and passes the ad's events on to the
 * mediation listener. onNativeAdLoaded inflates the item layout, fills in the title, description
 * and action text, and nests the item inside the root layout. If there is no icon URL it reports
 * the view ready at once; otherwise it leaves that to NativeIconLoadCallback after a background
 * image load. Clicks are reported by a click listener and impressions by an attach listener, both
 * through the adapter's current nativeAd.
 */
package mediation.smaato;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jalmevik.bloodpressureapp.bpmonitor.R;

import net.smaato.ad.api.listener.NativeAdListener;
import net.smaato.ad.api.nativead.SomaNativeResponse;

import ad.request.AdError;
import ad.base.AdBase;
import ads.mediation.core.analytics.AnalyticsLogger;
import ads.mediation.core.util.ImageLoader;

public class SmaatoNativeListener implements NativeAdListener {
    public final SmaatoNativeAdapter adapter;
    public final AdBase.AdEventListener listener;
    public final Activity activity;

    public SmaatoNativeListener(SmaatoNativeAdapter adapter, AdBase.AdEventListener listener, Activity activity) {
        this.adapter = adapter;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdOpened(activity);
        }
        AnalyticsLogger.getInstance().log(activity, "SmaatoNativeBanner:onAdClicked");
    }

    @Override
    public void onAdShown() {
        if (listener != null) {
            listener.onAdShown(activity);
        }
        AnalyticsLogger.getInstance().log(activity, "SmaatoNativeBanner:onAdShown");
    }

    @Override
    public void onNativeAdFailed(String error) {
        if (listener != null) {
            listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:onAdFailedToLoad," + error));
        }
        AnalyticsLogger.getInstance().log(activity, "SmaatoNativeBanner:onAdFailedToLoad," + error);
    }

    @Override
    public void onNativeAdLoaded(SomaNativeResponse nativeResponse) {
        View adView = null;
        if (nativeResponse == null) {
            if (listener != null) {
                // A null response is treated as a load failure rather than as an empty ad.
                listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:onAdFailedToLoad, adbean == null"));
            }
            AnalyticsLogger.getInstance().log(activity, "SmaatoNativeBanner:onAdFailedToLoad, adbean == null");
        } else {
            try {
                // Inflated with no parent, so the layout parameters on the layout's root element
                // are not applied here.
                View nativeLayout = LayoutInflater.from(activity).inflate(adapter.layoutId, null);
                RelativeLayout nativeAdLayout = nativeLayout.findViewById(R.id.native_layout);
                ImageView iconView = nativeLayout.findViewById(R.id.ad_icon_imageview);
                TextView titleView = nativeLayout.findViewById(R.id.ad_title_textview);
                TextView descView = nativeLayout.findViewById(R.id.ad_describe_textview);
                Button actionButton = nativeLayout.findViewById(R.id.ad_action_button);
                // The button is made non-clickable so that taps fall through to the click listener
                // set on the whole item layout.
                actionButton.setClickable(false);

                View adapterLayout = LayoutInflater.from(activity).inflate(adapter.rootLayoutId, null);
                // If the root layout lacks this id, the lookup returns null and addView throws,
                // which the catch turns into onAdFailed.
                LinearLayout nativeAdBannerRootLayout = adapterLayout.findViewById(R.id.ad_native_banner_root_linearLayout);
                nativeAdBannerRootLayout.addView(nativeLayout);

                titleView.setText(nativeResponse.getTitle());
                descView.setText(nativeResponse.getDesc());
                actionButton.setText(nativeResponse.getClickActionText());
                nativeLayout.setOnClickListener(new NativeBannerClickListener(adapter));

                // A missing icon info and an empty URL both lead to the no-icon branch.
                String imageUrl = nativeResponse.getIconInfo() == null ? "" : nativeResponse.getIconInfo().getUrl();

                if (TextUtils.isEmpty(imageUrl)) {
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        // With no icon the view is reported ready at once, passing the application
                        // context, whereas the icon path passes the activity.
                        listener.onAdViewReady(activity.getApplicationContext(), adapterLayout);
                    }
                } else {
                    NativeIconLoadCallback nativeIconLoadCallback = new NativeIconLoadCallback(adapter, iconView, listener, activity, adapterLayout);
                    // The image is fetched on a new thread, and NativeIconLoadCallback reports the
                    // view ready only after the bitmap is set.
                    new Thread(new ImageLoader(imageUrl, true, activity, nativeIconLoadCallback)).start();
                }
                // Set only when inflation and binding finished without throwing; a throw is
                // reported once by the catch, which returns before the branch below.
                adView = adapterLayout;

            } catch (Throwable e) {
                if (listener != null) {
                    listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:onAdFailedToLoad, exception"));
                }
                AnalyticsLogger.getInstance().logException(activity, e);
                return;
            }

            if (adView != null) {
                // reportImpression is called on every attach to a window, so a view that is
                // detached and attached again reports again.
                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (adapter.nativeAd != null) {
                            adapter.nativeAd.reportImpression();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            } else {
                // Reports a failure when the binding step produced no view.
                if (listener != null) {
                    listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:onAdFailedToLoad, getView == null"));
                }
                AnalyticsLogger.getInstance().log(activity, "SmaatoNativeBanner:onAdFailedToLoad, getView == null");
            }
        }
    }
}
