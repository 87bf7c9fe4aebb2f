// Stand-in for the Google consent SDK (com.google.ads.consent). Plain and offline: the consent
// server is never reached, so an update request always ends in onFailedToUpdateConsentInfo,
// posted to the main looper, and the location stays unknown.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToUpdateConsentInfo("No network: consent info not updated.");
            }
        });
    }

    /** Unknown location counts as EEA, as in the SDK. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
