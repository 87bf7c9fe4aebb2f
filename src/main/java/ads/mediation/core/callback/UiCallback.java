package ads.mediation.core.callback;

/**
 * Work that AdUtils.postToUiThread runs on the main thread.
 */
public interface UiCallback {
    /**
     * Runs on the main thread, so long work here stalls the UI.
     */
    void onCallback();
}
