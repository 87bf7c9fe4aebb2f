/*
 * Watches global layout on the translate screen to detect the soft keyboard and hide the bottom
 * panels while it is up. Each pass measures the window's visible frame and compares its height
 * with the last one stored in the activity's sourceIndex. Only when that height changes does it
 * toggle cl_another and cl_all and request a new layout. A one-time branch guarded by the
 * activity's isActive flag runs first and clears that flag.
 */
package app.splash;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.TranslateActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TranslateActivity activity;

    public KeyboardLayoutListener(TranslateActivity translateActivity) {
        this.activity = translateActivity;
    }

    @Override
    public final void onGlobalLayout() {
        TranslateActivity current = this.activity;
        boolean active = current.isActive;
        if (active) {
            ConstraintLayout cl = (ConstraintLayout) current._$_findCachedViewById(R.id.cl_root);
            View vi = cl.getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(vi, "cl_root.getChildAt(0)");
            vi.getHeight();
            Objects.requireNonNull(current);
            // Clearing isActive limits this branch to the first layout pass after the flag is set.
            this.activity.isActive = false;
        }
        final TranslateActivity obj = this.activity;
        Objects.requireNonNull(obj);
        Rect rect = new Rect();
        ConstraintLayout cl = (ConstraintLayout) obj._$_findCachedViewById(R.id.cl_root);
        View vi = cl.getChildAt(0);
        // getWindowVisibleDisplayFrame fills rect with the part of the window not covered by
        // system windows such as the keyboard.
        vi.getWindowVisibleDisplayFrame(rect);
        // visibleHeight is the visible window height; sourceIndex holds the last height handled,
        // so work happens only when it changes.
        int visibleHeight = rect.bottom - rect.top;
        if (visibleHeight != obj.sourceIndex) {
            View v = ((ConstraintLayout) obj._$_findCachedViewById(R.id.cl_root)).getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(v, "cl_root.getChildAt(0)");
            View rootView = v.getRootView();
            Intrinsics.checkNotNullExpressionValue(rootView, "cl_root.getChildAt(0).rootView");
            int height = rootView.getHeight();
            // the soft keyboard covers more than a quarter of the screen: hide the bottom panels
            if (height - visibleHeight > height / 4) {
                ConstraintLayout constraintLayout = (ConstraintLayout) obj._$_findCachedViewById(R.id.cl_another);
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(View.GONE);
                }
                ConstraintLayout constraintLayout2 = (ConstraintLayout) obj._$_findCachedViewById(R.id.cl_all);
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(View.GONE);
                }
            } else {
                ConstraintLayout constraintLayout3 = (ConstraintLayout) obj._$_findCachedViewById(R.id.cl_another);
                if (constraintLayout3 != null) {
                    constraintLayout3.setVisibility(View.VISIBLE);
                }
                ConstraintLayout constraintLayout4 = (ConstraintLayout) obj._$_findCachedViewById(R.id.cl_all);
                if (constraintLayout4 != null) {
                    constraintLayout4.setVisibility(View.VISIBLE);
                }
            }
            ((ConstraintLayout) obj._$_findCachedViewById(R.id.cl_root)).getChildAt(0).requestLayout();
            // Storing the height after the toggle means the next pass at the same height does
            // nothing, which keeps the requestLayout from looping back into this work.
            obj.sourceIndex = visibleHeight;
        }
    }
}
