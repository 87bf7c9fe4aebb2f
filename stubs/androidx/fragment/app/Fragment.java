// Stand-in for androidx.fragment's Fragment (an AAR): the callbacks run in androidx's order as
// its FragmentManager moves it (attach, create, view created, activity created, start, resume, and
// back down), with a lifecycle for itself and one for its view.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    int state = FragmentManager.INITIALIZING;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    Fragment parentFragment;
    FragmentActivity host;
    int containerId;
    ViewGroup container;
    String tag;
    boolean added;
    boolean hidden;
    boolean removing;
    private View view;
    private Bundle arguments;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;

    static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    public void setArguments(Bundle args) {
        // Sets the arguments at any time; the library throws IllegalStateException once the
        // fragment is added and its state saved.
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isVisible() {
        // No check that the view is attached to a window, which the library's isVisible also
        // requires.
        return isAdded() && !hidden && view != null && view.getVisibility() == View.VISIBLE;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final Fragment requireParentFragment() {
        if (parentFragment == null) throw new IllegalStateException("Fragment " + this + " is not a child Fragment.");
        return parentFragment;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            if (host == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            childFragmentManager = new FragmentManager(host, this);
        }
        return childFragmentManager;
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    // ---- callbacks ----

    public void onAttach(Context context) {
        if (host != null) onAttach((Activity) host);
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- driven by FragmentManager, one step at a time ----

    void performAttach(FragmentManager manager) {
        host = manager.host;
        parentFragment = manager.parent;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        onAttach((Context) host);
    }

    void performCreate() {
        // The saved state is always null here, as it is for onCreateView, onViewCreated and
        // onActivityCreated below; the library passes the state saved before the fragment was
        // recreated.
        onCreate(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.CREATED);
    }

    void performCreateView() {
        viewLifecycleOwner = new ViewLifecycleOwner();
        view = onCreateView(LayoutInflater.from(host), container, null);
        if (view == null) {
            viewLifecycleOwner = null;
        } else {
            if (container != null && view.getParent() == null) container.addView(view);
            if (hidden) view.setVisibility(View.GONE);
            onViewCreated(view, null);
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        onActivityCreated(null);
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.VIEW_CREATED);
    }

    void performStart() {
        onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.STARTED);
    }

    void performResume() {
        onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.RESUMED);
    }

    void performPause() {
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.STARTED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    void performStop() {
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.VIEW_CREATED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    void performDestroyView() {
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.CREATED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        viewLifecycleOwner = null;
    }

    void performDestroy() {
        if (childFragmentManager != null) childFragmentManager.moveTo(FragmentManager.INITIALIZING);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    void performDetach() {
        onDetach();
        childFragmentManager = null;
        host = null;
    }

    void performHiddenChanged(boolean hide) {
        hidden = hide;
        if (view != null) view.setVisibility(hide ? View.GONE : View.VISIBLE);
        onHiddenChanged(hide);
    }
}
