package androidx.appcompat.ui.base.event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory the lazy delegate calls once to build the single EventManager instance.
 */
public final class EventManager$Companion$instance$2 extends Lambda<EventManager> implements Function0<EventManager> {
    public static final EventManager$Companion$instance$2 INSTANCE = new EventManager$Companion$instance$2();

    public EventManager$Companion$instance$2() {
        super(0);
    }

    @Override
    public final EventManager invoke() {
        return new EventManager(null);
    }
}
