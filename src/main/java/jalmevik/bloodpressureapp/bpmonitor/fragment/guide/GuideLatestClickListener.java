/*
 * Click handler used by GuideLatestFragment for its back arrow and its forget link; type picks the
 * action, and target must be a GuideLatestFragment because both branches cast it.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.guide;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

public final class GuideLatestClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public GuideLatestClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // 0 goes back to the first guide page, 1 finishes the guide
    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            FragmentKt.setFragmentResult((GuideLatestFragment) this.target, "guide_click_start", BundleKt.bundleOf(new Pair("go_pos", 0)));
        } else if (i == 1) {
            GuideLatestFragment.completeGuide((GuideLatestFragment) this.target);
        } else {
            // Any type other than 0 or 1 ends here with a NullPointerException.
            throw null;
        }
    }
}
