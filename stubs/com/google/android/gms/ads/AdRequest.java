// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad request, built by its Builder.
// noFill stands in for ad servers that have no ad to give: off, the AdMob and Smaato stand-ins
// answer a load with a plain ad; only a test sets it, and then every load ends in "no fill".
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set only by tests: every AdMob and Smaato load ends in "no fill". */
    public static boolean noFill;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
