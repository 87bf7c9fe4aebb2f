// Stand-in for androidx.lifecycle:lifecycle-runtime's LifecycleRegistry (an AAR): the state of one
// owner and its observers, each told every event between its own state and the owner's.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    /**
     * The owner is held strongly in this stub; androidx holds it through a weak reference.
     */
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, Entry> observers = new LinkedHashMap<>();

    private static final class Entry {
        State state;
        final LifecycleEventObserver observer;

        Entry(State state, LifecycleEventObserver observer) {
            this.state = state;
            this.observer = observer;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry entry = new Entry(state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED,
                Lifecycling.lifecycleEventObserver(observer));
        observers.put(observer, entry);
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State newState) {
        if (state == newState) return;
        if (state == State.INITIALIZED && newState == State.DESTROYED) {
            state = newState;
            observers.clear();
            return;
        }
        state = newState;
        // Observers are visited in the order they were added, whether moving up or down; androidx
        // walks them in reverse order of addition when moving down.
        for (Map.Entry<LifecycleObserver, Entry> e : new ArrayList<>(observers.entrySet())) {
            if (observers.get(e.getKey()) == e.getValue()) sync(e.getValue());
        }
        if (state == State.DESTROYED) observers.clear();
    }

    private void sync(Entry entry) {
        while (entry.state.compareTo(state) < 0) {
            Event up = Event.upFrom(entry.state);
            if (up == null) break;
            entry.state = up.getTargetState();
            entry.observer.onStateChanged(owner, up);
            if (state.compareTo(entry.state) < 0) break;
        }
        while (entry.state.compareTo(state) > 0) {
            Event down = Event.downFrom(entry.state);
            if (down == null) break;
            entry.state = down.getTargetState();
            entry.observer.onStateChanged(owner, down);
        }
    }
}
