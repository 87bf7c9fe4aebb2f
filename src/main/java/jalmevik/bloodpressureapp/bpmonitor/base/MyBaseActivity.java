/*
 * Abstract activity base that styles the status bar and toolbar, passes activity results on to its
 * fragments, and caches views looked up by id. setToolbar consults the overridable hooks
 * isStatusBarLight and getToolbarView. By default the bar is light and no toolbar inset is
 * applied. onActivityResult runs the superclass first, then hands the same three arguments to
 * every fragment of the support fragment manager. _$_findCachedViewById fills _$_findViewCache
 * lazily, and _$_clearFindViewByIdCache empties it.
 */
package jalmevik.bloodpressureapp.bpmonitor.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.ui.base.BaseActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mod.dlg;

import app.ads.core.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class MyBaseActivity extends BaseActivity {

  /**
   * Map from view id (boxed int) to the View found for it; it stays null until the first cached
   * lookup creates it.
   */
  public HashMap _$_findViewCache;

  @Override public void setToolbar() {
    // The light-bar call is made only on API 23 (M) and above; older devices keep their default
    // bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      AppUtils.setStatusBarLight(this, isStatusBarLight());
    }
    View toolbarView = getToolbarView();
    // A null toolbar view, which is the default, skips the inset entirely.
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

  // Forwards the result to every attached fragment
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    dlg.Show(this);
    super.onActivityResult(requestCode, resultCode, data);
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(
        supportFragmentManager, "supportFragmentManager");
    // With no fragments attached there is nothing to forward, so the method returns after the
    // superclass call.
    if (supportFragmentManager.getFragments().size() <= 0) {
      return;
    }
    FragmentManager supportFragmentManager2 = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(
        supportFragmentManager2, "supportFragmentManager");
    for (Fragment fragment : supportFragmentManager2.getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void _$_clearFindViewByIdCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }

  /**
   * Searches the whole activity once per id and stores the result; a stored null counts as a miss
   * and is searched again on the next call.
   */
  public View _$_findCachedViewById(int paramInt) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }

    View view = (View) _$_findViewCache.get(paramInt);
    if (view == null) {
      view = findViewById(paramInt);
      _$_findViewCache.put(paramInt, view);
    }

    return view;
  }
}
