/*
 * Runs work on a shared background pool and brings results back to the main thread. doAsync wraps
 * the target in a weak reference, packs the task, that context and an error handler into an
 * AsyncTaskRunner, and submits it through TaskCallable to BackgroundExecutor's pool. uiThread
 * later reads the weak reference and, if the target still exists, runs the callback.
 */
package org.jetbrains.anko;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncKt {
    /**
     * Default error handler, chosen when bit 0 of the mask is set; it prints the stack trace.
     */
    public static final Function1<Throwable, Unit> crashLogger = CrashLogger.INSTANCE;

    public static Future doAsync(Object target, Function1 handler, Function1 task, int i) {
        // Bit 0 of the mask selects the default error handler; otherwise the caller's handler is
        // used.
        Function1 onError = (i & 1) != 0 ? AsyncKt.crashLogger : handler;
        Intrinsics.checkParameterIsNotNull(task, "task");

        AnkoAsyncContext context = new AnkoAsyncContext(new WeakReference(target));

        AsyncTaskRunner taskRunner = new AsyncTaskRunner(task, context, onError);
        ExecutorService executorService = BackgroundExecutor.executor;
        Intrinsics.checkParameterIsNotNull(taskRunner, "task");

        // Submission happens at once, and the returned Future lets the caller wait for or cancel
        // the task.
        Future executor = executorService.submit(new TaskCallable(taskRunner));
        Intrinsics.checkExpressionValueIsNotNull(executor, "executor.submit(task)");
        return executor;
    }

    // Runs f with the referenced object on the main thread, if the object is still alive.
    public static final <T> boolean uiThread(AnkoAsyncContext<T> receiver, Function1<? super T, Unit> f) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(f, "f");

        T value = receiver.weakRef.get();

        // Once the target has been collected, f is skipped and false is returned.
        boolean b = value != null;
        if (b) {
            // On the main thread f runs synchronously; from any other thread it is posted to
            // ContextHelper's handler.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                f.invoke(value);
            } else {
                ContextHelper.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        f.invoke(value);
                    }
                });
            }
        }
        return b;
    }
}
