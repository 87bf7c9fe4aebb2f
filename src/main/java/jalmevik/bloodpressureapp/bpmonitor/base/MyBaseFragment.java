/*
 * Abstract fragment base that sets the host activity's status bar style and a toolbar inset in
 * setToolbar, forwards activity results to its child fragments, and caches its own views by id.
 * The status bar is set through getMActivity. Results go to the fragments of
 * getChildFragmentManager after the superclass has handled them. onDestroyView empties the view
 * cache, so views from a destroyed hierarchy are not returned once the view is recreated.
 */
package jalmevik.bloodpressureapp.bpmonitor.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.ui.base.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.core.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class MyBaseFragment extends BaseFragment {

  public HashMap _$_findViewCache;

  @Override public void setToolbar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      AppUtils.setStatusBarLight(getMActivity(), isStatusBarLight());
    }
    View toolbarView = getToolbarView();
    if (toolbarView != null) {
      AppUtils.applyToolbarInset(toolbarView);
    }
  }

  /**
   * Subclasses return false to request the other status bar style; it is read only inside
   * setToolbar.
   */
  public boolean isStatusBarLight() {
    return true;
  }

  public View getToolbarView() {
    return null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    FragmentManager childFragmentManager = getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    // An empty child list ends the method after the superclass call.
    if (childFragmentManager.getFragments().size() <= 0) {
      return;
    }
    FragmentManager childFragmentManager2 = getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
    // Every child sees every result, so each child must tell its own requests apart by request
    // code.
    for (Fragment fragment : childFragmentManager2.getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the superclass, so the next lookup after view recreation searches the new view
    // instead of returning stale views.
    _$_clearFindViewByIdCache();
  }

  public void _$_clearFindViewByIdCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }

  public View _$_findCachedViewById(int paramInt) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }

    View view = (View) _$_findViewCache.get(paramInt);
    if (view == null) {
      View rootView = getView();
      // Before the view is created or after it is destroyed, getView is null; null is returned and
      // nothing is cached, so the lookup is retried on a later call.
      if (rootView == null) return null;
      view = rootView.findViewById(paramInt);
      _$_findViewCache.put(paramInt, view);
    }

    return view;
  }
}
