/*
 * Lists the ad formats a bid request can be made for.
 */
package bidding;

public enum AdFormat {
    NATIVE, NATIVE_BANNER, BANNER, INTERSTITIAL, VIDEO
}
