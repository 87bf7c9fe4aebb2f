/*
 * Sends toolbar navigation clicks to onBackPressedSupport and caches views by resource id, in a
 * map created on first lookup and emptied only by _$_clearFindViewByIdCache.
 */
package androidx.appcompat.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

/**
 * 主Activity
 */
public abstract class BaseMainActivity extends WorkoutSupportActivity {

  @Override
  public void enableBack(final int drawable) {
    super.enableBack(drawable);

    final Toolbar toolbar = this.getToolbar();
    if (toolbar != null) {
      // Set after super.enableBack; a Toolbar keeps one navigation listener, so this replaces any
      // earlier one.
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public final void onClick(View view) {
          BaseMainActivity.this.onBackPressedSupport();
        }
      });
    }
  }

  private HashMap findViewCache;

  @Override
  public void _$_clearFindViewByIdCache() {
    if (findViewCache != null) {
      findViewCache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int resId) {
    if (findViewCache == null ){
      findViewCache = new HashMap();
    }
    View view = (View) findViewCache.get(resId);
    // Stored nulls read back as misses, so an id absent from the layout is searched again on each
    // call.
    if (view == null) {
      view = this.findViewById(resId);
      findViewCache.put(resId, view);
    }
    return view;
  }
}
