/*
 * Turns a view-lookup function and a fixed id into a LazyViewBinder initializer that never returns
 * null. A missing view throws IllegalStateException naming the id and the property, for example
 * "View ID 42 for 'title' not found." The rf argument is passed to viewFinder unchanged.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public final class ViewFinder extends Lambda implements Function2 {
    public final Function2 viewFinder;
    public final int viewId;

    @Override
    public final Object invoke(Object rf, Object property) {
        KCallable desc = (KProperty) property;
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        View view = (View)this.viewFinder.invoke(rf, this.viewId);
        if (view != null) {
            return view;
        } else {
            int id = this.viewId;
            throw new IllegalStateException("View ID " + id + " for '" + desc.getName() + "' not found.");
        }
    }

    public ViewFinder(Function2 viewFinder, int viewId) {
        super(2);
        this.viewFinder = viewFinder;
        this.viewId = viewId;
    }
}
