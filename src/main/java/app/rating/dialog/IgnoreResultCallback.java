/*
 * A no-op callback that unboxes its Boolean and returns Unit. RatingDialog uses it as the default
 * result handler. A null argument throws NullPointerException.
 */
package app.rating.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    public IgnoreResultCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean argument) {
        argument.booleanValue();
        return Unit.INSTANCE;
    }
}
