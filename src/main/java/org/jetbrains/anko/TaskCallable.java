/*
 * Adapts a Kotlin no-argument function to a Callable so an ExecutorService can run it; call
 * returns whatever the function returns.
 */
package org.jetbrains.anko;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class TaskCallable implements Callable {
    public final Function0 task;

    public TaskCallable(Function0 task) {
        super();

        this.task = task;
    }

    @Override
    public final Object call() {
        return task.invoke();
    }
}
