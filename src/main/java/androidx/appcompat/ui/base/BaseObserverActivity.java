/*
 * Subscribes the activity to EventManager for its lifetime through an EventWeakObserver that wraps
 * it, registered in onCreate and unregistered in onDestroy. It also caches views by resource id
 * for the activity, in a map created on first lookup.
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
 * 可订阅EventWeakObserver的Activity
 */
public abstract class BaseObserverActivity extends BaseActivity implements EventObserver {
  /**
   * Kotlin lazy creates the wrapper once on first access, so the instance unregistered in
   * onDestroy is the same one registered in onCreate.
   */
  private final Lazy eventWeakObserverDelegate = LazyKt.lazy((Function0) (new Function0<EventWeakObserver>() {
    @Override
    public final EventWeakObserver invoke() {
      return new EventWeakObserver(BaseObserverActivity.this);
    }
  }));

  public final EventWeakObserver getEventWeakObserver() {
    Lazy delegate = this.eventWeakObserverDelegate;
    return (EventWeakObserver)delegate.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the subscription starts only once the base creation steps have
    // finished.
    EventManager.Companion.getInstance().register(this.getEventWeakObserver());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventManager.Companion.getInstance().unregister(this.getEventWeakObserver());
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
    if (view == null) {
      view = this.findViewById(resId);
      findViewCache.put(resId, view);
    }
    return view;
  }
}
