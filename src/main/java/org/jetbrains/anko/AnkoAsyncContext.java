/*
 * Holds only a weak reference to the object a background task was started for, so the task does
 * not keep it alive.
 */
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class AnkoAsyncContext<T> {

    public final WeakReference<T> weakRef;

    public AnkoAsyncContext(WeakReference<T> weakRef) {
        super();
        Intrinsics.checkParameterIsNotNull(weakRef, "weakRef");

        this.weakRef = weakRef;
    }
}
