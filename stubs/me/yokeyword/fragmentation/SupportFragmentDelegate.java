// Stand-in for Fragmentation's SupportFragmentDelegate (an AAR): the fragment's own load/show-hide/
// start/pop (children in its child FragmentManager; start and pop among its siblings), and its
// visibility: onSupportVisible when it is resumed, shown and its parent is visible, and
// onSupportInvisible when it is paused or hidden, passed on to its shown children.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.WeakHashMap;

public class SupportFragmentDelegate {
    private static final WeakHashMap<Fragment, SupportFragmentDelegate> DELEGATES = new WeakHashMap<>();
    private final ISupportFragment support;
    private final Fragment fragment;
    private boolean supportVisible;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
        DELEGATES.put(fragment, this);
    }

    public void onResume() {
        if (!fragment.isHidden()) dispatchSupportVisible(true);
    }

    public void onPause() {
        dispatchSupportVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            dispatchSupportVisible(false);
        } else if (fragment.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            dispatchSupportVisible(true);
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible) {
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof ISupportFragment && !((ISupportFragment) parent).isSupportVisible()) return;
        }
        if (supportVisible == visible) return;
        supportVisible = visible;
        if (visible) {
            support.onSupportVisible();
            dispatchChild(true);
        } else {
            dispatchChild(false);
            support.onSupportInvisible();
        }
    }

    private void dispatchChild(boolean visible) {
        if (!fragment.isAdded()) return;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            SupportFragmentDelegate delegate = DELEGATES.get(child);
            if (delegate != null && !child.isHidden() && child.getView() != null) {
                delegate.dispatchSupportVisible(visible);
            }
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        // The child root never goes on the back stack, unlike Fragmentation, whose two-argument
        // form adds it.
        TransactionDelegate.loadRootFragment(fragment.getChildFragmentManager(), containerId, toFragment, false);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRootFragment(fragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHideFragment(fragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = fragment.getParentFragmentManager();
        // No default background is passed, so unlike Fragmentation a fragment started from a
        // fragment keeps no background.
        TransactionDelegate.start(fm, support, toFragment, launchMode, 0);
    }

    public void pop() {
        TransactionDelegate.pop(fragment.getParentFragmentManager());
    }
}
