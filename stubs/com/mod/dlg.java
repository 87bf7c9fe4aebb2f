// Stand-in that does nothing: com.mod.dlg is outside code injected into the app (not part of it,
// and not to be had); its calls in the project stay and reach this no-op.
package com.mod;

import android.app.Activity;

public class dlg {
    public static void Show(Activity activity) {
    }
}
