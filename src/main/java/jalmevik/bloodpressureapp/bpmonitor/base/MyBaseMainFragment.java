/*
 * Abstract main-fragment base that applies the status bar style and toolbar inset chosen by its
 * two overridable hooks, forwards activity results to child fragments, and caches views found
 * under its own root view. setToolbar uses the host from getMActivity for the bar and adds an
 * inset only when getToolbarView returns a view. onDestroyView clears the cache, so cached views
 * never outlive the hierarchy they came from.
 */
package jalmevik.bloodpressureapp.bpmonitor.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.ui.base.BaseMainFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.core.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class MyBaseMainFragment extends BaseMainFragment {

  public HashMap _$_findViewCache;

  @Override public void setToolbar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      AppUtils.setStatusBarLight(getMActivity(), isStatusBarLight());
    }
    View toolbarView = getToolbarView();
    // The default getToolbarView returns null, so only subclasses that name a view get the inset.
    if (toolbarView != null) {
      AppUtils.applyToolbarInset(toolbarView);
    }
  }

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
    // Returns early when there are no child fragments; the superclass has already handled the
    // result.
    if (childFragmentManager.getFragments().size() <= 0) {
      return;
    }
    FragmentManager childFragmentManager2 = getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
    // Each child receives every result and must check the request code itself.
    for (Fragment fragment : childFragmentManager2.getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void onDestroyView() {
    super.onDestroyView();
    // Clearing here makes the first lookup after a new view is created search that new view.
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
      // With no root view, null is returned uncached, so the same id is looked up again once a
      // view exists.
      if (rootView == null) return null;
      view = rootView.findViewById(paramInt);
      _$_findViewCache.put(paramInt, view);
    }

    return view;
  }
}
