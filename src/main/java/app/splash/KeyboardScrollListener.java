/*
 * Layout listener for the feedback screen that compares the root view's height with the window's
 * visible frame on each layout pass. When the gap is large and the caret sits at the end of the
 * feedback text, it scrolls the ScrollView to the bottom. The gap is stored in activity.lastState.
 */
package app.splash;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.FeedbackActivity;
import jalmevik.bloodpressureapp.bpmonitor.views.MyEditText;

public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedbackActivity activity;
    public final View view;
    /**
     * Rect reused on every pass, refilled by getWindowVisibleDisplayFrame, so this frequent
     * callback allocates nothing.
     */
    public final Rect visibleFrame;

    public KeyboardScrollListener(FeedbackActivity activity, View view, Rect visibleFrame) {
        this.activity = activity;
        this.view = view;
        this.visibleFrame = visibleFrame;
    }

    @Override
    public final void onGlobalLayout() {
        int diff;
        
        // With a null view the Rect keeps whatever it held from before.
        if (view != null) {
            view.getWindowVisibleDisplayFrame(visibleFrame);
        }
        
        View root = view != null ? view.getRootView() : null;
        if (root != null) {
            diff = root.getHeight() - visibleFrame.height();
        } else {
            // With no root view the gap is zero or negative for a normal frame, so the scroll
            // branch below cannot run.
            diff = 0 - visibleFrame.height();
        }
        
        // Only a gap over 200 pixels counts. For example, root 2000 and visible 1200 gives 800 and
        // may scroll, while a 100-pixel gap is ignored.
        if (diff > 200) {
            View editText = activity._$_findCachedViewById(R.id.et_feedback);
            if (editText != null) {
                int selection = ((MyEditText) editText).getSelectionStart();
                View editTextRef = activity._$_findCachedViewById(R.id.et_feedback);
                // Looks up the same id a second time. The -1 fallback could only match a selection
                // start of -1.
                int length = editTextRef != null ? ((MyEditText) editTextRef).length() : -1;
                // Scrolls only when the caret is at the end, e.g. length 40 with caret at 40.
                // Editing mid-text leaves the scroll position alone.
                if (selection == length) {
                    View scrollView = activity._$_findCachedViewById(R.id.sv);
                    if (scrollView != null) {
                        ((ScrollView) scrollView).fullScroll(View.FOCUS_DOWN);
                    }
                }
            }
        }
        
        if (diff != activity.lastState) {
            activity.lastState = diff;
        }
    }
}
