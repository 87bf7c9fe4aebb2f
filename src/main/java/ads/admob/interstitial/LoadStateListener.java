/*
 * Declares one callback that receives a boolean readiness flag when state changes.
 */
package ads.admob.interstitial;

public interface LoadStateListener {
    void onStateChanged(boolean isReady);
}
