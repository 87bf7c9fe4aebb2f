/*
 * Logs a "select_content" event carrying the content type and item id, both trimmed by
 * StringLimiter before EventTracker receives them.
 */
package analytics;

import android.content.Context;

import ads.util.tracking.EventTracker;

public class EventLogger {
    public static void logSelectContent(Context context, String contentType, String itemId) {
        StringLimiter.Gate gate = StringLimiter.gate;
        // With no gate installed the event is always sent; otherwise it is sent only while the
        // gate is enabled.
        if (gate == null || gate.isEnabled()) {
            contentType = StringLimiter.limitContentType(contentType);
            itemId = StringLimiter.limitItemId(itemId);
            EventTracker.logEvent(context, "select_content", new String[]{
                    "content_type",
                    "item_id"
            }, new String[]{
                    contentType,
                    itemId
            });
        }
    }
}
