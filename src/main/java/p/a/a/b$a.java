package p.a.a;

import m.Unit;
import m.q.b.Function1;
import m.q.c.Intrinsics;
import m.q.c.Lambda;

/**
 * Default error handler: prints the stack trace and lets the task end normally.
 */
public final class b$a extends Lambda implements Function1<Throwable, Unit> {
    public static final b$a o = new b$a();

    public b$a() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Intrinsics.f(throwable, "throwable");

        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}
