package ads.mediation.core.callback;

/**
 * Runs a UiCallback; AdUtils.postToUiThread posts it to the main thread.
 */
public class UiTask implements Runnable {
    public final UiCallback callback;

    public UiTask(UiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs the callback on whatever thread runs this task.
        callback.onCallback();
    }
}
