package ads.mytarget;

import android.content.Context;

import com.google.ads.consent.ConsentStatus;
import com.my.target.common.MyTargetPrivacy;

import ads.admob.util.config.ConfigUtils;

public class PrivacyConsent {
    public static final String nativeAdapterName = VkNativeBannerAdapter.class.getName();
    public static final String interstitialAdapterName = VkInterstitialAdapter.class.getName();
    /**
     * Process-wide flag. Once set, later consent changes are not passed to myTarget until the
     * process restarts.
     */
    public static boolean consentApplied = false;

    // Passes the consent status to myTarget only once per process.
    public static void applyUserConsent(Context ctx) {
        if (!consentApplied) {
            // Only NON_PERSONALIZED withholds consent; every other status, including an unknown
            // one, grants it.
            if (ConfigUtils.getConsentStatus(ctx) == ConsentStatus.NON_PERSONALIZED) {
                MyTargetPrivacy.setUserConsent(false);
            } else {
                MyTargetPrivacy.setUserConsent(true);
            }
            consentApplied = true;
        }
    }
}
