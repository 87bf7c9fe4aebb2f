// Stand-in for androidx.core's UserManagerCompat (an AAR): the framework call.
package androidx.core.os;

import android.content.Context;
import android.os.UserManager;

public class UserManagerCompat {
    private UserManagerCompat() {
    }

    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
