/*
 * Callback for the feedback dialog's Boolean outcome.
 */
package app.rating.callback;

public interface FeedbackCallback {
    void onResult(Boolean bool);
}
