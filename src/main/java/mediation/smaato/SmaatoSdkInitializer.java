/*
 * Starts the Smaato SDK and reuses it after the first success, tracking progress in static flags,
 * and reports the outcome to each caller. While a start is in flight, further calls fail at once
 * instead of waiting. Once the SDK is initialized, calls succeed at once without starting it
 * again.
 */
package mediation.smaato;

import android.content.Context;

import com.google.ads.consent.ConsentStatus;

import net.smaato.ad.api.Soma;
import net.smaato.ad.api.listener.InitResultListener;

import ads.admob.util.config.ConfigUtils;

public class SmaatoSdkInitializer {
    public static final String interstitialAdapterName = SmaatoInterstitialAdapter.class.getName(),
            nativeAdapterName = SmaatoNativeAdapter.class.getName();

    /**
     * initialized stays false after a failed start, so the next call tries again.
     */
    public static boolean initializing = false, initialized = false;

    public static void initSdk(final Context context, final String publisherId, final InitResultCallback callback) {
        if (initializing) {
            callback.onInitResult(false);
        } else {
            initializing = true;
            if (!initialized) {
                try {
                    Soma.initSomaSdk(context.getApplicationContext(), publisherId, new InitResultListener() {
                        @Override
                        public void onInitFailed(String error) {
                            initializing = false;
                            if (callback != null) {
                                callback.onInitResult(false);
                            }
                        }

                        @Override
                        public void onInitSuccess() {
                            initializing = false;
                            initialized = true;
                            if (callback != null) {
                                callback.onInitResult(true);
                            }
                        }
                    });

                    // GDPR mode follows the stored consent: non-personalized enables it,
                    // personalized disables it, and any other status leaves the SDK's setting as
                    // it is.
                    if (ConfigUtils.getConsentStatus(context) == ConsentStatus.NON_PERSONALIZED) {
                        Soma.enableGDPR(true);
                    } else if (ConfigUtils.getConsentStatus(context) == ConsentStatus.PERSONALIZED) {
                        Soma.enableGDPR(false);
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                    // Clearing the flag lets later calls retry after a synchronous throw.
                    initializing = false;

                    callback.onInitResult(false);
                }
            } else {
                initializing = false;
                callback.onInitResult(true);
            }
        }
    }
}
