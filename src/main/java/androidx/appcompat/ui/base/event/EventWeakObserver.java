/*
 * Wraps an observer in a weak reference so a registration through this wrapper does not keep the
 * target alive; once the target is collected, events are dropped.
 */
package androidx.appcompat.ui.base.event;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class EventWeakObserver implements EventObserver {
    private final String[] events;
    private final WeakReference<EventObserver> reference;

    public EventWeakObserver(EventObserver target) {
        this.reference = new WeakReference<>(target);
        // target must be non-null, and listEvents is called only this once.
        this.events = target.listEvents();
    }

    @Override
    public String[] listEvents() {
        return this.events;
    }

    @Override
    public void onEvent(String event, Object... args) {
        EventObserver eventObserver = this.reference.get();
        if (eventObserver != null) {
            eventObserver.onEvent(event, Arrays.copyOf(args, args.length));
        }
    }
}
