package mediation.smaato;

import android.view.View;

/**
 * Sends clicks on the native layout to the SDK, using the adapter's current SomaNative.
 */
public class NativeBannerClickListener implements View.OnClickListener {
    public final SmaatoNativeAdapter adapter;
    public NativeBannerClickListener(SmaatoNativeAdapter bannerAdapter) {
        this.adapter = bannerAdapter;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time, so after the adapter's destroy() has released the ad, the
        // click is not reported.
        if (adapter.nativeAd != null) {
            adapter.nativeAd.reportClick();
        }
    }
}
