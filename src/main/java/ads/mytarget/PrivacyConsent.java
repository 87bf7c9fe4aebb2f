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

    // Passes the user's answer to myTarget only once per process; while it is unknown nothing is
    // passed and the flag stays clear, so a later answer still reaches myTarget.
    public static void applyUserConsent(Context ctx) {
        if (!consentApplied && ConfigUtils.getConsentStatus(ctx) != ConsentStatus.UNKNOWN) {
            // NON_PERSONALIZED withholds consent; PERSONALIZED grants it.
            if (ConfigUtils.getConsentStatus(ctx) == ConsentStatus.NON_PERSONALIZED) {
                MyTargetPrivacy.setUserConsent(false);
            } else {
                MyTargetPrivacy.setUserConsent(true);
            }
            consentApplied = true;
        }
    }
}
