package ads.mediation.core.callback;

/**
 * Runs an AdCallback; AdUtils.postToUiThread posts it to the main thread.
 */
public class UiTask implements Runnable {
    public final AdCallback callback;

    public UiTask(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onCallback();
    }
}
