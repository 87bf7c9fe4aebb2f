package app.rate.callback;

/**
 * Events of the rating dialog: shown, rated (five stars, the store opened), closed, feedback asked
 * for (fewer stars), cancelled, a log line, an error.
 */
public interface RateCallback {
    void onShow();

    void onRate();

    void onClose();

    void onFeedback();

    // The dismiss that follows a cancel already delivers onClose.
    default void onCancel() {
    }

    void onEvent(String title, String content, String action);

    void onError(Throwable th);
}
