/*
 * Looks a view up by id inside a Fragment's root view, with the same (owner, id) shape as
 * ActivityViewFinder. If getView() is null, as before the fragment's view is created or after it
 * is destroyed, it throws a NullPointerException rather than returning null.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootViewFinder extends Lambda implements Function2 {
    public static final RootViewFinder INSTANCE = new RootViewFinder();

    @Override
    public Object invoke(Object receiver, Object id) {
        Fragment fragment = (Fragment) receiver;
        int viewId = ((Number) id).intValue();
        Intrinsics.checkParameterIsNotNull(fragment, "$receiver");
        View root = fragment.getView();
        if (root != null) {
            return root.findViewById(viewId);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public RootViewFinder() {
        super(2);
    }
}
