/*
 * Receives whether the full-screen ad was shown. If it was, it only sets pendingNavigation on the
 * splash activity; otherwise it navigates to the main screen at once.
 */
package app.splash;

import jalmevik.bloodpressureapp.bpmonitor.activity.SplashActivity;

import ad.base.FullScreenAd;

public final class SplashCallback implements FullScreenAd.ResultCallback {
  public final SplashActivity activity;

  public SplashCallback(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public final void onResult(boolean shown) {
    if (shown) {
      this.activity.pendingNavigation = true;
    } else {
      this.activity.navigateToMain();
    }
  }
}
