package ads.admob.interstitial;

import android.app.Activity;

import j.f.b.e.a.b0.a.c;

/**
 * Holds the native banner ad and the activity its listeners report against.
 */
public class NativeBannerContext implements c {
    public final NativeBannerAd2 ad;
    public final Activity activity;

    public NativeBannerContext(NativeBannerAd2 ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }
}
