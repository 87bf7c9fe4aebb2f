/*
 * Singleton failure callback attached to the Google sign-out task; it checks the exception and
 * formats a message from it, leaving all state unchanged.
 */
package app.backup;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutFailureListener implements OnFailureListener {
    public static final LogoutFailureListener INSTANCE = new LogoutFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "it");
        Intrinsics.checkParameterIsNotNull("google logout fail " + exc.getMessage(), "msg");
    }
}
