/*
 * Callback through which the SDK initializer reports whether startup succeeded.
 */
package mediation.smaato;

public interface InitResultCallback {
    void onInitResult(boolean success);
}
