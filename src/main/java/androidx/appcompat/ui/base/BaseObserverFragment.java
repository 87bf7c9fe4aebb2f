/*
 * Subscribes the fragment to EventManager from onCreate to onDestroy through one lazily built
 * EventWeakObserver that wraps it. It also caches views found under the fragment's root view by
 * resource id. The view cache follows the view lifecycle rather than the fragment's: onDestroyView
 * clears it, while the event subscription stays across view recreation.
 */
package androidx.appcompat.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.ui.base.event.EventManager;
import androidx.appcompat.ui.base.event.EventObserver;
import androidx.appcompat.ui.base.event.EventWeakObserver;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * 可订阅EventWeakObserver的Fragment
 */
public abstract class BaseObserverFragment extends BaseFragment implements EventObserver {
  /**
   * Created once on first access, so register and unregister receive the same object.
   */
  private final Lazy eventWeakObserverDelegate = LazyKt.lazy((Function0) (new Function0<EventWeakObserver>() {
    @Override
    public final EventWeakObserver invoke() {
      return new EventWeakObserver(BaseObserverFragment.this);
    }
  }));

  public final EventWeakObserver getEventWeakObserver() {
    Lazy delegate = this.eventWeakObserverDelegate;
    return (EventWeakObserver)delegate.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventManager.Companion.getInstance().register(this.getEventWeakObserver());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventManager.Companion.getInstance().unregister(this.getEventWeakObserver());
  }

  private HashMap findViewCache;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared after super.onDestroyView so a rebuilt view hierarchy is never served views from the
    // old one.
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
      // With no root view yet, or none any more, this returns null without caching, so a later
      // call retries.
      if (rootView == null) {
        return null;
      }

      view = rootView.findViewById(resId);
      findViewCache.put(resId, view);
    }
    return view;
  }
}
