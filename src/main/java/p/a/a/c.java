package p.a.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class c extends Lambda<Unit> implements Function0<Unit> {
    public final Function1 o;
    public final a p;
    public final Function1 q;

    public c(Function1 task, a context, Function1 onError) {
        super(0);

        this.o = task;
        this.p = context;
        this.q = onError;
    }

    @Override
    public Unit invoke() {
        // Every Throwable from the task is caught here, so the submitted Future never fails; with
        // no handler it is silently dropped.
        try {
            this.o.invoke(p);
        } catch (Throwable e) {
            if (this.q != null) {
                this.q.invoke(e);
            }
        }

        return Unit.INSTANCE;
    }
}
