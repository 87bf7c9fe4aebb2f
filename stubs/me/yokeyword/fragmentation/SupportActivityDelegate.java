// Stand-in for Fragmentation's SupportActivityDelegate (an AAR): loads, shows/hides, starts and
// pops the fragments of its activity's FragmentManager; Back goes to the innermost shown fragment
// and its parents first, then to the activity's onBackPressedSupport (pop, or finish at the root).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private int defaultFragmentBackground;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Fragments are always clickable here: transactions run at once, with no animation. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public void onBackPressed() {
        ISupportFragment active = TransactionDelegate.getActiveFragment(fm(), null);
        if (TransactionDelegate.dispatchBackPressedEvent(active)) return;
        support.onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            activity.finishAfterTransition();
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator.copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Posts straight to the main-thread handler, whereas Fragmentation queues the runnable behind
     * its pending transactions.
     */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Gives an ExtraTransaction with no operations, unlike Fragmentation's, which sets tags and
     * custom animations for a transaction.
     */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction() { };
    }

    public void setDefaultFragmentBackground(int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /**
     * allowAnimation is ignored and the transaction runs without animation, unlike Fragmentation.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        TransactionDelegate.loadRootFragment(fm(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRootFragment(fm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHideFragment(fm(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(fm(), null, toFragment, launchMode, defaultFragmentBackground);
    }

    /** The stand-in ISupportFragment has no result callback, so this starts the fragment only. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void startWithPop(ISupportFragment toFragment) {
        pop();
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(fm(), targetFragmentClass, includeTargetFragment, null);
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        TransactionDelegate.replaceFragment(fm(), toFragment, addToBackStack);
    }

    public void pop() {
        TransactionDelegate.pop(fm());
    }

    /**
     * popAnim is ignored, unlike in Fragmentation.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        TransactionDelegate.popTo(fm(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }
}
