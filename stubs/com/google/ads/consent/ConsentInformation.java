// Stand-in for the Google consent SDK (com.google.ads.consent). Plain and offline: an update
// request answers, on the main looper, with the consent status that it keeps (UNKNOWN, as the app
// never sets one here); the location is not known, which counts as in the EEA, as in the SDK.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /**
     * The SDK asks its servers and can report failure; here publisherIds are ignored.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(consentStatus));
    }

    /** Unknown location counts as EEA, as in the SDK. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
