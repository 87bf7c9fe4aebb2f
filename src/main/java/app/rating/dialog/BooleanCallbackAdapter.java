/*
 * Adapts a Kotlin Function1 taking a Boolean to the FeedbackCallback interface, passing each
 * onResult value straight through.
 */
package app.rating.dialog;

import app.rating.callback.FeedbackCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements FeedbackCallback {
    public final Function1<? super Boolean, Unit> callback;

    public BooleanCallbackAdapter(Function1<? super Boolean, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onResult(Boolean bool) {
        Function1<? super Boolean, Unit> function1 = this.callback;
        function1.invoke(Boolean.valueOf(bool.booleanValue()));
    }
}
