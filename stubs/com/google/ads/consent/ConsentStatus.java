// Stand-in for the Google consent SDK (com.google.ads.consent): the consent states the app stores.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
