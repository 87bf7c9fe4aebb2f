// Stand-in for Fragmentation's TransactionDelegate (an AAR): the fragment transactions behind the
// activity and fragment delegates, run at once and without animations.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.List;

/**
 * Transactions use commit(), which throws after the activity's state is saved, unlike
 * Fragmentation, which commits allowing state loss.
 */
final class TransactionDelegate {
    private TransactionDelegate() {
    }

    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment fragment = (Fragment) to;
        String name = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, name);
        if (addToBackStack) ft.addToBackStack(name);
        ft.commit();
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) ft.hide(fragment);
        }
        ft.commit();
    }

    /** Shows one fragment and hides the given one, or every other fragment when it is null. */
    static void showHideFragment(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) return;
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show) ft.hide(fragment);
            }
        } else {
            ft.hide((Fragment) hide);
        }
        ft.commit();
    }

    /** Adds the fragment over the top one, in the top one's container, on the back stack. */
    static void start(FragmentManager fm, ISupportFragment from, ISupportFragment to, int launchMode, int background) {
        if (from == null) from = SupportHelper.getTopFragment(fm);
        // For SINGLETOP here and SINGLETASK below, the fragment already present gets no
        // onNewBundle with the new arguments, unlike Fragmentation.
        if (launchMode == ISupportFragment.SINGLETOP && from != null && from.getClass() == to.getClass()) return;
        if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = SupportHelper.findFragment(fm, to.getClass());
            if (existing != null) {
                popTo(fm, existing.getClass(), false, null);
                return;
            }
        }
        Fragment fragment = (Fragment) to;
        String name = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(from == null ? 0 : ((Fragment) from).getId(), fragment, name);
        if (from != null) ft.hide((Fragment) from);
        ft.addToBackStack(name).commit();
        if (background != 0 && fragment.getView() != null && fragment.getView().getBackground() == null) {
            fragment.getView().setBackgroundResource(background);
        }
    }

    static void replaceFragment(FragmentManager fm, ISupportFragment to, boolean addToBackStack) {
        ISupportFragment top = SupportHelper.getTopFragment(fm);
        Fragment fragment = (Fragment) to;
        String name = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(top == null ? 0 : ((Fragment) top).getId(), fragment, name);
        if (addToBackStack) ft.addToBackStack(name);
        ft.commit();
    }

    static void pop(FragmentManager fm) {
        fm.popBackStackImmediate();
    }

    /** Pops until the newest fragment of the class is on top (and that one too when inclusive). */
    static void popTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget, Runnable afterPop) {
        while (true) {
            ISupportFragment top = SupportHelper.getTopFragment(fm);
            if (top == null) break;
            if (top.getClass().getName().equals(targetClass.getName())) {
                if (includeTarget) fm.popBackStackImmediate();
                break;
            }
            if (!fm.popBackStackImmediate()) break;
        }
        if (afterPop != null) afterPop.run();
    }

    /** The innermost shown, resumed fragment: the one that gets Back first. */
    static ISupportFragment getActiveFragment(FragmentManager fm, ISupportFragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return getActiveFragment(fragment.getChildFragmentManager(), (ISupportFragment) fragment);
            }
        }
        return parent;
    }

    /** Offers Back to the fragment, then to each of its parents, until one takes it. */
    static boolean dispatchBackPressedEvent(ISupportFragment active) {
        if (active == null) return false;
        if (active.onBackPressedSupport()) return true;
        Fragment parent = ((Fragment) active).getParentFragment();
        return parent instanceof ISupportFragment && dispatchBackPressedEvent((ISupportFragment) parent);
    }
}
