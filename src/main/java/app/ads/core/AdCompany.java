package app.ads.core;

/**
 * The ad networks that the debug ad dialog can force into the waterfall.
 */
public enum AdCompany {
    /**
     * Adding or reordering values changes ordinal() and the order of values().
     */
    AdMob, FaceBook, VK, Smaato
}
