/*
 * Stateless two-argument function that looks a view up by id in an Activity; findViewById may
 * return null. Its (owner, id) shape fits the viewFinder argument of ViewFinder and ViewIdFinder.
 */
package app.ui.click;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewFinder extends Lambda implements Function2 {
    public static final ActivityViewFinder INSTANCE = new ActivityViewFinder();

    @Override
    public Object invoke(Object receiver, Object id) {
        Activity activity = (Activity) receiver;
        int viewId = ((Number) id).intValue();
        Intrinsics.checkParameterIsNotNull(activity, "$receiver");
        return activity.findViewById(viewId);
    }

    public ActivityViewFinder() {
        super(2);
    }
}
