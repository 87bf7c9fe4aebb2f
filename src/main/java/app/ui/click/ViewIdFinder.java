/*
 * Works like ViewFinder, but a missing view comes back as null and nothing is thrown. The property
 * argument is only null-checked and plays no part in the lookup.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ViewIdFinder extends Lambda implements Function2 {
    public final Function2 viewFinder;
    public final int viewId;

    @Override
    public final Object invoke(Object rf, Object property) {
        Intrinsics.checkParameterIsNotNull((KProperty) property, "<anonymous parameter 1>");
        return (View)this.viewFinder.invoke(rf, this.viewId);
    }

    public ViewIdFinder(Function2 viewFinder, int viewId) {
        super(2);
        this.viewFinder = viewFinder;
        this.viewId = viewId;
    }
}
