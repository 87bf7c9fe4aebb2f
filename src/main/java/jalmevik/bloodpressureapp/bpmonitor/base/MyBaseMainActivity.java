/*
 * Abstract main-activity base that always requests a light status bar on API 23 and above,
 * forwards activity results to the support fragment manager's fragments, and caches views by id.
 * Unlike the other bases it has no isStatusBarLight or getToolbarView hooks. Subclasses can only
 * change the bar by overriding setToolbar, and no toolbar inset is applied here.
 */
package jalmevik.bloodpressureapp.bpmonitor.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.ui.base.BaseMainActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mod.dlg;

import app.ads.core.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class MyBaseMainActivity extends BaseMainActivity {

  public HashMap _$_findViewCache;

  @Override public void setToolbar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      AppUtils.setStatusBarLight(this, true);
    }
  }

  // Forwards the result to every attached fragment
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    dlg.Show(this);
    super.onActivityResult(requestCode, resultCode, data);
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
    // No attached fragments means nothing to forward, so it returns after the superclass call.
    if (supportFragmentManager.getFragments().size() <= 0) {
      return;
    }
    FragmentManager supportFragmentManager2 = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
    // Each fragment gets the same request code, result code and intent, including results for
    // requests it did not start.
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
   * Lazy per-id cache over the activity's findViewById; a null result is stored but searched
   * again, because null reads as a miss.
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
