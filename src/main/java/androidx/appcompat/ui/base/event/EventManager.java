/*
 * Keeps one process-wide registry from event names to observer lists and sends each notification
 * to the matching observers on the main thread. The single manager is built lazily on the first
 * getInstance call, through the factory held in instanceDelegate. register and unregister each
 * call the observer's listEvents to find the lists to change, so an observer should return the
 * same names both times or it may stay registered. All three public methods hold the manager's
 * lock while they touch the map.
 */
package androidx.appcompat.ui.base.event;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventManager {
    private static final Lazy instanceDelegate;

    public static final Companion Companion = new Companion(null);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Lists keep registration order and hold no duplicates added by register; a list stays in the
     * map even after unregister empties it.
     */
    private final HashMap<String, LinkedList<EventObserver>> observers = new HashMap<>();

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static void instance$annotations() {
        }

        public final EventManager getInstance() {
            return (EventManager) EventManager.instanceDelegate.getValue();
        }
    }

    static {
        // Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
        // still end up sharing one manager.
        instanceDelegate = LazyKt.lazy(EventManagerFactory.INSTANCE);
    }

    public static final EventManager getInstance() {
        return Companion.getInstance();
    }

    private EventManager() {
    }

    public EventManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * One runnable is posted per observer listed under the event, so two observers give two posts
     * and an unknown event posts nothing; callbacks run later, outside the lock, and an unregister
     * after this call does not cancel posts already made.
     */
    public final void notify(String event, Object... args) {
        synchronized (this) {
            LinkedList<EventObserver> list = this.observers.get(event);
            if (list != null) {
                for (EventObserver observer : list) {
                    // deliver each event on the main thread
                    this.handler.post(() -> observer.onEvent(event, Arrays.copyOf(args, args.length)));
                }
            }
        }
    }

    public final void register(EventObserver eventObserver) {
        synchronized (this) {
            String[] listEvents;
            // A null observer, or one whose listEvents returns null, is ignored.
            if (!(eventObserver == null || (listEvents = eventObserver.listEvents()) == null)) {
                for (String event : listEvents) {
                    LinkedList<EventObserver> linkedList = this.observers.get(event);
                    if (linkedList == null) {
                        linkedList = new LinkedList<>();
                        this.observers.put(event, linkedList);
                    }
                    // contains compares with equals, so registering the same observer twice leaves
                    // one entry per event.
                    if (!linkedList.contains(eventObserver)) {
                        linkedList.add(eventObserver);
                    }
                }
            }
        }
    }

    public final void unregister(EventObserver eventObserver) {
        synchronized (this) {
            String[] listEvents;
            if (!(eventObserver == null || (listEvents = eventObserver.listEvents()) == null)) {
                for (String event : listEvents) {
                    LinkedList<EventObserver> linkedList = this.observers.get(event);
                    if (linkedList != null) {
                        // Removes at most one entry per event, which is enough because register
                        // never adds duplicates.
                        linkedList.removeLastOccurrence(eventObserver);
                    }
                }
            }
        }
    }
}
