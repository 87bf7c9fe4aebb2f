/*
 * Singleton success callback for the Google sign-out task; the result is cast to Void and no state
 * changes.
 */
package app.backup;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutSuccessListener<TResult> implements OnSuccessListener {
    public static final LogoutSuccessListener INSTANCE = new LogoutSuccessListener<>();

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        Intrinsics.checkParameterIsNotNull("google logout success", "msg");
    }
}
