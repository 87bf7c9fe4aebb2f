/*
 * Read-only property delegate that runs its initializer on the first getValue and keeps the result
 * for later reads. A separate Sentinel object marks the not-yet-computed state, so even a null
 * result is kept and not recomputed.
 */
package app.ui.click;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LazyViewBinder<T, V> implements ReadOnlyProperty<T, V> {
    /**
     * Holds Sentinel.UNINITIALIZED until the first read, then holds the initializer's result.
     */
    public Object value;
    public final Function2<T, KProperty<?>, V> initializer;

    @Override
    public V getValue(T thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        if (Intrinsics.areEqual(this.value, Sentinel.UNINITIALIZED)) {
            this.value = this.initializer.invoke(thisRef, property);
        }
        return (V) value;
    }

    public LazyViewBinder(Function2<? super T, ? super KProperty<?>, ? extends V> initializer) {
        super();
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        this.initializer = (Function2<T, KProperty<?>, V>) (Function2) initializer;
        this.value = Sentinel.UNINITIALIZED;
    }

    // Marks a value that has not been computed yet.
    public static final class Sentinel {
        public static final LazyViewBinder.Sentinel UNINITIALIZED = new LazyViewBinder.Sentinel();
    }
}
