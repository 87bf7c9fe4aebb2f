/*
 * Provides the single process-wide thread pool that background tasks are submitted to, created
 * once when the class is first loaded.
 */
package org.jetbrains.anko;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = null;
    public static ExecutorService executor;

    static {
        // The pool size is twice the processor count, so 4 cores give 8 threads.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        Intrinsics.checkExpressionValueIsNotNull(service, "Executors.newScheduledTh\u2026().availableProcessors())");
        executor = service;
    }
}
