package org.jetbrains.anko;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AsyncTaskRunner extends Lambda<Unit> implements Function0<Unit> {
    public final Function1 task;
    public final AnkoAsyncContext context;
    public final Function1 exceptionHandler;

    public AsyncTaskRunner(Function1 task, AnkoAsyncContext context, Function1 onError) {
        // Arity 0, matching Function0.
        super(0);

        this.task = task;
        this.context = context;
        this.exceptionHandler = onError;
    }

    @Override
    public Unit invoke() {
        // Every Throwable from the task is caught here, so the submitted Future never fails; with
        // no handler it is silently dropped.
        try {
            // The task gets the weak context, not the target; it reaches the target through
            // weakRef or uiThread.
            this.task.invoke(context);
        } catch (Throwable e) {
            if (this.exceptionHandler != null) {
                this.exceptionHandler.invoke(e);
            }
        }

        // Returned whether or not the task threw.
        return Unit.INSTANCE;
    }
}
