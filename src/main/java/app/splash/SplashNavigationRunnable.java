/*
 * When run, asks the interstitial loader to load an ad for the splash activity. It picks the
 * SPLASH_US_JP placement when the locale check matches us or jp, and SPLASH for every other
 * locale.
 */
package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.SplashActivity;

import app.ads.core.AppUtils;
import app.ads.core.InterstitialLocation;
import app.ads.loader.InterstitialLoader;
import app.locale.RtlUtils;

public final class SplashNavigationRunnable implements Runnable {
  public final SplashActivity activity;

  public SplashNavigationRunnable(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public final void run() {
    InterstitialLoader.INSTANCE.loadAd(this.activity, AppUtils.isLocale(RtlUtils.INSTANCE, "us") || AppUtils.isLocale(RtlUtils.INSTANCE, "jp") ? InterstitialLocation.SPLASH_US_JP : InterstitialLocation.SPLASH);
  }
}
