package app.ads.core;

/**
 * Interstitial trigger points; SPLASH is the default held by InterstitialLoader.location.
 */
public enum InterstitialLocation {
    SPLASH,  //開啟app
    SPLASH_US_JP,
    ADD_SAVE_RECORD,  //新增紀錄
    READ_SECOND_ESSAY;  //瀏覽第二篇
}
