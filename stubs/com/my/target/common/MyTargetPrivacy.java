// Stand-in for the myTarget SDK (com.my.target): holds the user's consent flag the app passes on.
package com.my.target.common;

public final class MyTargetPrivacy {
    private static Boolean userConsent;

    /**
     * Only stored here; the SDK sends it with its ad requests.
     */
    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}
