/*
 * Supplies the initializer for EventManager's lazy singleton; invoke creates a fresh manager on
 * every call, so only the lazy holder calling it once keeps the instance single.
 */
package androidx.appcompat.ui.base.event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventManagerFactory extends Lambda<EventManager> implements Function0<EventManager> {
    public static final EventManagerFactory INSTANCE = new EventManagerFactory();

    public EventManagerFactory() {
        super(0);
    }

    @Override
    public final EventManager invoke() {
        return new EventManager(null);
    }
}
