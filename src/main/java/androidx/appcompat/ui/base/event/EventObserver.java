package androidx.appcompat.ui.base.event;

/**
 * Receives the events it lists from EventManager, on the main thread.
 */
public interface EventObserver {
    void onEvent(String event, Object... args);

    /**
     * Names of the events to receive; onEvent is called only for these.
     */
    String[] listEvents();
}
