// Stand-in for androidx.fragment's FragmentManager (an AAR): the fragments of one host (an
// activity, or a parent fragment for its children), moved step by step to the host's state; their
// views go into the container view found by id in the host; transactions, a back stack, and
// fragment results (delivered at once to a listener whose owner is at least STARTED, else kept
// until one is).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FragmentManager {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final FragmentActivity host;
    final Fragment parent;
    int curState;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final ArrayDeque<FragmentTransaction> pending = new ArrayDeque<>();
    private boolean executing;
    private final HashMap<String, Bundle> results = new HashMap<>();
    private final HashMap<String, ResultListener> resultListeners = new HashMap<>();

    private static final class ResultListener {
        final Lifecycle lifecycle;
        final FragmentResultListener listener;
        final LifecycleEventObserver observer;

        ResultListener(Lifecycle lifecycle, FragmentResultListener listener, LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.listener = listener;
            this.observer = observer;
        }
    }

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        this.curState = parent == null ? INITIALIZING : parent.state;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    /**
     * Only added fragments are searched here; androidx also searches active fragments that are not
     * added, such as ones removed by a transaction that is kept on the back stack.
     */
    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) return added.get(i);
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) return added.get(i);
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /**
     * This stub pops at once, while androidx's popBackStack is asynchronous and the pop runs later
     * with the pending transactions.
     */
    public void popBackStack() {
        popBackStackImmediate();
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        FragmentTransaction record = backStack.remove(backStack.size() - 1);
        ArrayList<Fragment> removed = new ArrayList<>();
        ArrayList<Fragment> shown = new ArrayList<>();
        ArrayList<Fragment> hiddenChanged = new ArrayList<>();
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = record.ops.get(i);
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    detachFromList(op.fragment, removed);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    detachFromList(op.fragment, removed);
                    for (Fragment f : op.replaced) attachToList(f, f.containerId, f.tag, shown);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    attachToList(op.fragment, op.fragment.containerId, op.fragment.tag, shown);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(op.fragment, false, hiddenChanged);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(op.fragment, true, hiddenChanged);
                    break;
            }
        }
        complete(removed, shown, hiddenChanged);
        return true;
    }

    // ---- fragment results ----

    public void setFragmentResult(String requestKey, Bundle result) {
        ResultListener entry = resultListeners.get(requestKey);
        if (entry != null && entry.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            entry.listener.onFragmentResult(requestKey, result);
        } else {
            results.put(requestKey, result);
        }
    }

    public void setFragmentResultListener(final String requestKey, LifecycleOwner lifecycleOwner,
            final FragmentResultListener listener) {
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    Bundle stored = results.remove(requestKey);
                    if (stored != null) listener.onFragmentResult(requestKey, stored);
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    ResultListener current = resultListeners.get(requestKey);
                    if (current != null && current.observer == this) resultListeners.remove(requestKey);
                }
            }
        };
        ResultListener old = resultListeners.put(requestKey, new ResultListener(lifecycle, listener, observer));
        if (old != null) old.lifecycle.removeObserver(old.observer);
        lifecycle.addObserver(observer);
    }

    // ---- transactions ----

    void enqueue(FragmentTransaction transaction) {
        // Nothing here checks whether the host's state was saved, so a commit after
        // onSaveInstanceState runs as usual, while androidx's commit throws IllegalStateException.
        pending.add(transaction);
        if (executing) return;
        executing = true;
        try {
            while (!pending.isEmpty()) execute(pending.poll());
        } finally {
            executing = false;
        }
    }

    private void execute(FragmentTransaction transaction) {
        ArrayList<Fragment> removed = new ArrayList<>();
        ArrayList<Fragment> shown = new ArrayList<>();
        ArrayList<Fragment> hiddenChanged = new ArrayList<>();
        for (FragmentTransaction.Op op : transaction.ops) {
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    attachToList(op.fragment, op.containerId, op.tag, shown);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment f : new ArrayList<>(added)) {
                        if (f != op.fragment && f.containerId == op.containerId) {
                            op.replaced.add(f);
                            detachFromList(f, removed);
                        }
                    }
                    attachToList(op.fragment, op.containerId, op.tag, shown);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    detachFromList(op.fragment, removed);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(op.fragment, true, hiddenChanged);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(op.fragment, false, hiddenChanged);
                    break;
            }
        }
        if (transaction.addToBackStack) backStack.add(transaction);
        complete(removed, shown, hiddenChanged);
    }

    private void attachToList(Fragment f, int containerId, String tag, List<Fragment> shown) {
        if (added.contains(f)) return;
        if (f.fragmentManager != null && f.fragmentManager != this && f.added) {
            throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
        }
        f.fragmentManager = this;
        f.containerId = containerId;
        if (tag != null) f.tag = tag;
        f.added = true;
        f.removing = false;
        added.add(f);
        shown.add(f);
    }

    private void detachFromList(Fragment f, List<Fragment> removed) {
        if (!added.remove(f)) return;
        f.removing = true;
        removed.add(f);
    }

    private void setHidden(Fragment f, boolean hidden, List<Fragment> hiddenChanged) {
        if (f.hidden == hidden) return;
        f.hidden = hidden;
        if (!hiddenChanged.contains(f)) hiddenChanged.add(f);
    }

    private void complete(List<Fragment> removed, List<Fragment> shown, List<Fragment> hiddenChanged) {
        for (Fragment f : removed) {
            moveFragment(f, INITIALIZING);
            f.added = false;
        }
        for (Fragment f : shown) {
            if (added.contains(f)) moveFragment(f, curState);
        }
        for (Fragment f : hiddenChanged) {
            if (added.contains(f)) f.performHiddenChanged(f.hidden);
        }
    }

    // ---- states ----

    /** Moves this manager and every added fragment to the given state. */
    void moveTo(int state) {
        curState = state;
        for (Fragment f : new ArrayList<>(added)) {
            if (added.contains(f)) moveFragment(f, curState);
        }
    }

    private void moveFragment(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case INITIALIZING:
                    f.performAttach(this);
                    f.performCreate();
                    f.state = CREATED;
                    break;
                case CREATED:
                    f.container = findContainer(f);
                    f.performCreateView();
                    f.state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    f.performStart();
                    f.state = STARTED;
                    break;
                default:
                    f.performResume();
                    f.state = RESUMED;
                    break;
            }
            if (!added.contains(f) && target > INITIALIZING) return;
        }
        while (f.state > target) {
            switch (f.state) {
                case RESUMED:
                    f.state = STARTED;
                    f.performPause();
                    break;
                case STARTED:
                    f.state = VIEW_CREATED;
                    f.performStop();
                    break;
                case VIEW_CREATED:
                    f.state = CREATED;
                    f.performDestroyView();
                    break;
                default:
                    f.state = INITIALIZING;
                    f.performDestroy();
                    f.performDetach();
                    break;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.containerId == 0) return null;
        View found;
        if (parent != null) {
            View root = parent.getView();
            found = root == null ? null : root.findViewById(f.containerId);
        } else {
            found = host.findViewById(f.containerId);
        }
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) found;
    }
}
