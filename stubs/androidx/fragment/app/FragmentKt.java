// Stand-in for androidx.fragment:fragment-ktx's FragmentKt (an AAR): the result extension.
package androidx.fragment.app;

import android.os.Bundle;

public final class FragmentKt {
    private FragmentKt() {
    }

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }
}
