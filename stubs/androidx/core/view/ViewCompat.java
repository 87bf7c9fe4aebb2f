// Stand-in for androidx.core's ViewCompat (an AAR): the constant the project reads.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static final int MEASURED_STATE_MASK = View.MEASURED_STATE_MASK;

    protected ViewCompat() {
    }
}
