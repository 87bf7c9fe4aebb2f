package ad.request;

/**
 * An ad failure passed to AdEventListener.onAdFailed; message may be null.
 */
public class AdError {
    public String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Appending an empty string turns a null message into the text "null" instead of throwing.
        return message + "";
    }
}
