package app.error;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class NetworkException extends Exception {

    // Bit 1 of the mask selects the default message.
    public NetworkException(String message, int mask) {
        super((mask & 1) != 0 ? "network error" : message);
    }
}
