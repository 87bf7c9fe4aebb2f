package p.a.a;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0 as a Callable so ExecutorService.submit can run it.
 */
public final class d implements Callable {
    public final Function0 a;

    public d(Function0 task) {
        super();

        this.a = task;
    }

    @Override
    public final Object call() {
        return a.invoke();
    }
}
