/*
 * Receives the icon bitmap fetched for a native ad, puts it in the icon view and only then tells
 * the event listener that the ad view is ready, so readiness is reported after the icon is in
 * place.
 */
package mediation.smaato;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import ad.base.AdBase;
import ads.mediation.core.util.BitmapCallback;

public class NativeIconLoadCallback implements BitmapCallback {
    public final ImageView imageView;
    public final AdBase.AdEventListener listener;
    public final Activity activity;
    public final View adView;
    public final SmaatoNativeAdapter adapter;

    public NativeIconLoadCallback(SmaatoNativeAdapter adapter, ImageView imageView, AdBase.AdEventListener listener, Activity activity, View adView) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.listener = listener;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void applyBitmap(Bitmap bitmap) {
        // Holds the adapter's lock while binding; if the icon view is null, onAdViewReady is not
        // called from here at all.
        synchronized (adapter.lock) {
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
                if (this.listener != null) {
                    this.listener.onAdViewReady(activity, this.adView);
                }
            }
        }
    }
}
