/*
 * Holds an optional shared gate and trims strings to fixed lengths, passing null through
 * unchanged.
 */
package analytics;

public class StringLimiter {
    public static Gate gate;

    public static String limitContentType(String contentType) {
        if (contentType == null) {
            return null;
        } else {
            // Keeps at most 40 characters; a 55-character value becomes its first 40, and shorter
            // ones stay whole.
            return contentType.substring(0, Math.min(40, contentType.length()));
        }
    }

    public static String limitItemId(String itemId) {
        if (itemId == null) {
            return null;
        } else {
            return itemId.substring(0, Math.min(100, itemId.length()));
        }
    }

    public interface Gate {
        boolean isEnabled();
    }
}
