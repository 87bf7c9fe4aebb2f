/*
 * Zero-argument function given to kotlin lazy in FacebookLoginProvider; each invoke creates a new
 * Facebook CallbackManager, so the lazy holds one per provider instance.
 */
package app.backup;

import com.facebook.CallbackManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackManagerFactory extends Lambda<CallbackManager> implements Function0<CallbackManager> {
    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

    public CallbackManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CallbackManager invoke() {
        return CallbackManager.Factory.create();
    }
}
