package p.a.a;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class a<T> {

    /**
     * Held weakly so a pending background task does not keep the target alive.
     */
    public final WeakReference<T> a;

    public a(WeakReference<T> weakRef) {
        super();
        Intrinsics.checkParameterIsNotNull(weakRef, "weakRef");

        this.a = weakRef;
    }
}
