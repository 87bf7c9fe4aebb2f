// Stand-in for the Smaato SDK (net.smaato.ad.api): the interstitial callbacks.
package net.smaato.ad.api.listener;

public interface InterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialFailed(String error);

    void onInterstitialShown();

    void onInterstitialClicked();

    void onInterstitialDismissed();
}
