package p.a.a;

import java.lang.ref.WeakReference;

import m.q.c.Intrinsics;

public final class a<T> {

    /**
     * Held weakly so a pending background task does not keep the target alive.
     */
    public final WeakReference<T> a;

    public a(WeakReference<T> weakRef) {
        super();
        Intrinsics.f(weakRef, "weakRef");

        this.a = weakRef;
    }
}
