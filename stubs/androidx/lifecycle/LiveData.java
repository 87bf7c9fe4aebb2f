// Stand-in for androidx.lifecycle:lifecycle-livedata-core's LiveData (an AAR): holds a value and
// hands the newest one to each observer whose owner is at least STARTED; observers of a destroyed
// owner are dropped. Values are set on the main thread.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private Object data = NOT_SET;
    private int version = -1;
    private int activeCount = 0;
    private final LinkedHashMap<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();

    private final class Wrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        Wrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State current = owner.getLifecycle().getCurrentState();
            if (current == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(this, current.isAtLeast(Lifecycle.State.STARTED));
        }
    }

    public LiveData() {
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // Adding an observer again under a different owner is silently ignored in this stub;
        // androidx throws IllegalArgumentException.
        if (observers.containsKey(observer)) return;
        Wrapper wrapper = new Wrapper(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper == null) return;
        wrapper.owner.getLifecycle().removeObserver(wrapper);
        setActive(wrapper, false);
    }

    private void setActive(Wrapper wrapper, boolean active) {
        if (wrapper.active == active) return;
        wrapper.active = active;
        activeCount += active ? 1 : -1;
        if (active && activeCount == 1) onActive();
        if (!active && activeCount == 0) onInactive();
        if (wrapper.active) dispatch(wrapper);
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Wrapper wrapper) {
        if (!wrapper.active || data == NOT_SET || wrapper.lastVersion >= version) return;
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }

    /**
     * This stub has no thread check; androidx's setValue throws IllegalStateException when called
     * off the main thread.
     */
    protected void setValue(T value) {
        data = value;
        version++;
        for (Wrapper wrapper : new ArrayList<>(observers.values())) dispatch(wrapper);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
