/*
 * Loads a Smaato native banner. load checks its arguments and reads publisher_id, space_id and the
 * optional layout_id and root_layout_id from the request extras. It starts the SDK through
 * SmaatoSdkInitializer and then creates a SomaNative whose SmaatoNativeListener builds the banner
 * view from the two layouts. The click and impression handlers read the nativeAd field later, so
 * clearing it in destroy stops those reports.
 */
package mediation.smaato;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import jalmevik.bloodpressureapp.bpmonitor.R;

import net.smaato.ad.api.nativead.SomaNative;

import ad.request.AdRequestEntry;
import ad.request.RequestConfig;
import ad.request.AdError;
import ad.base.AdBase;
import ad.base.SimpleAd;
import ads.mediation.core.analytics.AnalyticsLogger;

public class SmaatoNativeAdapter extends SimpleAd {
    public SomaNative nativeAd;
    public RequestConfig adData;
    public String placementId = "", publisherId = "", spaceId = "";
    /**
     * These are the defaults used when the extras omit the layout ids. Any replacement layout must
     * contain the view ids that SmaatoNativeListener looks up, or binding throws and the load
     * fails.
     */
    public int layoutId = R.layout.ad_native_banner, rootLayoutId = R.layout.ad_native_banner_root;

    @Override
    public void destroy(Activity activity) {
        if (nativeAd != null) {
            nativeAd.destroy();
            // With the field null, later clicks and view attachments skip reportClick and
            // reportImpression.
            nativeAd = null;
        }
    }

    @Override
    public String getAdId() {
        return "SmaatoNativeBanner@" + lastFive(placementId);
    }

    @Override
    public void load(final Activity activity, final AdRequestEntry adRequestEntry, final AdBase.AdEventListener listener) {
        AnalyticsLogger.getInstance().log(activity, "SmaatoNativeBanner:load");
        // Only a null listener throws; other invalid input is reported through onAdFailed.
        if (activity == null || adRequestEntry.info == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("SmaatoNativeBanner:Please check MediationListener is right.");
            } else {
                listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:Please check params is right."));
            }
            return;
        }
        adData = adRequestEntry.info;

        Bundle extras;
        if (adData != null && (extras = adData.extras) != null) {
            publisherId = extras.getString("publisher_id", "");
            spaceId = adData.extras.getString("space_id", "");
            // getInt returns the default when the key is absent, so only layouts that are supplied
            // replace the bundled ones.
            layoutId = adData.extras.getInt("layout_id", R.layout.ad_native_banner);
            rootLayoutId = adData.extras.getInt("root_layout_id", R.layout.ad_native_banner_root);
        }

        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(spaceId)) {
            listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:please check publisher_id and space_id"));
            return;
        }

        placementId = spaceId;

        SmaatoSdkInitializer.initSdk(activity, publisherId, new InitResultCallback() {
            @Override
            public void onInitResult(boolean success) {
                if (success) {
                    try {
                        // The SDK gets the application context, while the listener keeps the
                        // activity for inflating views and for its callbacks.
                        nativeAd = new SomaNative(activity.getApplicationContext(), spaceId, new SmaatoNativeListener(SmaatoNativeAdapter.this, listener, activity));
                        nativeAd.requestAd();
                    } catch (Throwable e) {
                        if (listener != null) {
                            listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:load exception, please check log"));
                        }
                        AnalyticsLogger.getInstance().logException(activity, e);
                    }
                } else {
                    if (listener != null) {
                        listener.onAdFailed(activity, new AdError("SmaatoNativeBanner:Smaato has not been inited or is initing"));
                    }
                }
            }
        });
    }
}
