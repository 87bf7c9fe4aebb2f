/*
 * Gives a main-screen fragment a channel to its host. When the attaching Context implements
 * OnFragmentOperateListener, it is kept as the listener until detach. The toolbar navigation
 * button and checkedNavItem both forward to that listener, and both do nothing while no listener
 * is set. Views are cached by resource id, and onDestroyView clears the cache so lookups never
 * return views from a destroyed hierarchy.
 */
package androidx.appcompat.ui.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 主Fragment
 */
public abstract class BaseMainFragment extends WorkoutSupportFragment implements ISupportFragment {

  /**
   * Null before attach, after detach, or when the host does not implement the interface; every use
   * checks for null first.
   */
  private BaseMainFragment.OnFragmentOperateListener mFragmentOperateListener;

  public interface OnFragmentOperateListener {
    void checkedNavItem(int index);
    void onOpenDrawer();
  }

  public final BaseMainFragment.OnFragmentOperateListener getMFragmentOperateListener() {
    return mFragmentOperateListener;
  }

  public final void setMFragmentOperateListener(BaseMainFragment.OnFragmentOperateListener listener) {
    mFragmentOperateListener = listener;
  }

  /**
   * With no toolbar from getToolbar this does nothing. The click reads the listener at click time,
   * so a listener set after this call still receives onOpenDrawer.
   */
  public final void initToolbarNav() {
    final Toolbar toolbar = this.getToolbar();
    if (toolbar != null) {
      toolbar.setNavigationIcon(R.drawable.ic_toolbar_nav);
    }

    final Toolbar toolbar2 = this.getToolbar();
    if (toolbar2 != null) {
      toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          BaseMainFragment.OnFragmentOperateListener operateListener =
            BaseMainFragment.this.getMFragmentOperateListener();
          if (operateListener != null) {
            operateListener.onOpenDrawer();
          }
        }
      });
    }
  }

  public final void checkedNavItem(int index) {
    BaseMainFragment.OnFragmentOperateListener operateListener =
      this.getMFragmentOperateListener();
    if (operateListener != null) {
      operateListener.checkedNavItem(index);
    }
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // A host that does not implement the interface leaves any listener set through
    // setMFragmentOperateListener in place.
    if (context instanceof BaseMainFragment.OnFragmentOperateListener) {
      this.mFragmentOperateListener = (OnFragmentOperateListener)context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so the fragment keeps no reference to the detached host.
    this.mFragmentOperateListener = null;
  }

  private HashMap findViewCache;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    if (findViewCache != null) {
      findViewCache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int resId) {
    if (findViewCache == null) {
      findViewCache = new HashMap();
    }
    View view = (View)findViewCache.get(resId);
    if (view == null) {
      View rootView = this.getView();
      // There is no root before onCreateView or after onDestroyView; returning without caching
      // lets a later call search again.
      if (rootView == null) {
        return null;
      }

      view = rootView.findViewById(resId);
      findViewCache.put(resId, view);
    }
    return view;
  }
}
