/*
 * Base for each sign-in provider: login stores the activity and listener in these shared fields,
 * and the host forwards activity results through onActivityResult so the subclass can finish the
 * flow.
 */
package app.backup;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SocialLoginProvider {
    public Activity activity;
    public LoginListener listener;
    /**
     * Optional hook; GoogleLoginProvider invokes it just before the Firebase sign-in starts.
     */
    public Function0<Unit> dismissAction;

    public abstract LoginType getProviderType();

    public abstract void login(Activity activity, LoginListener loginListener);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);
}
