/*
 * Checked exception passed to LoginListener.onError for sign-in failures, with optional message
 * and cause.
 */
package app.backup;

public final class LoginException extends Exception {
    public LoginException() {
    }

    public LoginException(String str) {
        super(str);
    }

    public LoginException(String str, Throwable th) {
        super(str, th);
    }
}
