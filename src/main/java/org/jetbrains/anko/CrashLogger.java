/*
 * Singleton error handler that doAsync uses as its default: it prints the throwable's stack trace
 * and returns Unit.
 */
package org.jetbrains.anko;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CrashLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final CrashLogger INSTANCE = new CrashLogger();

    public CrashLogger() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // A null throwable fails here instead of reaching printStackTrace.
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");

        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}
