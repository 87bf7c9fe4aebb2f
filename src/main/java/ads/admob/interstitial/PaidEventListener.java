package ads.admob.interstitial;

import androidx.annotation.NonNull;

import j.f.b.e.a.h_2;
import j.f.b.e.a.n_2;

public class PaidEventListener implements n_2 {
    public final AdLoadCallback loader;

    public PaidEventListener(AdLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void a(@NonNull h_2 adValue) {
        // Reports each paid event with the owner's ad unit and key, passing an empty string when
        // the loaded ad yields no response info.
        PaidEventReporter.logPaidEvent(
                loader.activity,
                adValue,
                loader.owner.adUnitId,
                (loader.owner.interstitialAd.a() != null ? loader.owner.interstitialAd.a().a() : ""),
                "AdmobInterstitial",
                loader.owner.adKey);
    }
}
