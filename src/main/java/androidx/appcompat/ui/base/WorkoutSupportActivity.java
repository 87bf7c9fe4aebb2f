/*
 * Makes the activity host a Fragmentation fragment stack. One SupportActivityDelegate owns
 * fragment start, pop, replace, show/hide, root loading, transition animators, touch blocking and
 * back handling. The fragment methods here forward to it after rejecting null arguments through
 * Kotlin's Intrinsics checks. Lifecycle calls are ordered around the delegate: it is created
 * before super.onCreate and destroyed before super.onDestroy, while onPostCreate reaches it after
 * super. The event callbacks are empty defaults for subclasses, and views are cached by resource
 * id as in BaseObserverActivity.
 */
package androidx.appcompat.ui.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 扩展原生Activity的能力
 *  1. 可订阅event（见BaseObserverActivity）
 *  2. 通过SupportActivityDelegate管理Fragment的启动、出栈与转场动画
 */
public abstract class WorkoutSupportActivity extends BaseObserverActivity
        implements ISupportActivity {

  /**
   * Built with the activity instance, so it exists before any lifecycle callback. It stays the
   * only delegate, and getSupportDelegate hands out this same object.
   */
  private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Because of short-circuit evaluation, super.dispatchTouchEvent runs only when the delegate
    // returns false, and its result then becomes the return value.
    Intrinsics.checkNotNullParameter(ev, "ev");
    // 委托返回true时表示Fragment当前不可点击，直接拦截
    return this.mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    this.mDelegate.onPostCreate(savedInstanceState);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The delegate runs before super.onCreate, which performs BaseObserverActivity's event
    // registration. This sets the delegate up before the subscription and before any subclass code
    // that follows its own super call.
    this.mDelegate.onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // Mirror of onCreate: the delegate is torn down first, then super.onDestroy unregisters the
    // event observer.
    this.mDelegate.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onBackPressedSupport() {
    this.mDelegate.onBackPressedSupport();
  }

  @Override
  public void onBackPressed() {
    // Both back entry points go to the delegate, and neither calls super.onBackPressed in this
    // class.
    this.mDelegate.onBackPressed();
  }

  @Override
  public void onEvent(String event, Object... args) {
    // The default handler ignores every event after rejecting null arguments; subclasses override
    // it together with listEvents.
    Intrinsics.checkNotNullParameter(event, "event");
    Intrinsics.checkNotNullParameter(args, "args");
  }

  @Override
  public String[] listEvents() {
    // Empty array: by default the activity names no events.
    return new String[0];
  }

  @Override
  public SupportActivityDelegate getSupportDelegate() {
    return this.mDelegate;
  }

  public final ISupportFragment getTopFragment() {
    FragmentManager fragmentManager =
            this.getSupportFragmentManager();
    ISupportFragment topFragment =
            SupportHelper.getTopFragment(fragmentManager);
    // Throws if SupportHelper finds no top fragment, so callers get either a non-null result or an
    // exception.
    Intrinsics.checkNotNullExpressionValue(topFragment,
            "SupportHelper.getTopFrag\u2026t(supportFragmentManager)");
    return topFragment;
  }

  public final <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
    Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    // Returned without a null check, unlike getTopFragment.
    return SupportHelper.findFragment(fragmentManager, fragmentClass);
  }

  public final void pop() {
    this.mDelegate.pop();
  }

  public final void popTo(
          Class<?> targetFragmentClass, boolean includeTargetFragment) {
    Intrinsics.checkNotNullParameter(targetFragmentClass, "targetFragmentClass");
    // Passes no runnable and Integer.MAX_VALUE as popAnim, the same popAnim the runnable overload
    // uses; only the four-argument overload lets callers choose it.
    this.mDelegate.popTo(
            targetFragmentClass, includeTargetFragment, (Runnable) null, Integer.MAX_VALUE);
  }

  public final void popTo(
          Class<?> targetFragmentClass,
          boolean includeTargetFragment,
          Runnable afterPopTransactionRunnable) {
    Intrinsics.checkNotNullParameter(targetFragmentClass, "targetFragmentClass");
    Intrinsics.checkNotNullParameter(afterPopTransactionRunnable, "afterPopTransactionRunnable");
    this.mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable,
      Integer.MAX_VALUE);
  }

  public final void popTo(
          Class<?> targetFragmentClass,
          boolean includeTargetFragment,
          Runnable afterPopTransactionRunnable,
          int popAnim) {
    Intrinsics.checkNotNullParameter(targetFragmentClass, "targetFragmentClass");
    Intrinsics.checkNotNullParameter(afterPopTransactionRunnable, "afterPopTransactionRunnable");
    this.mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable,
      popAnim);
  }

  public final void start(ISupportFragment toFragment) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.start(toFragment, 0);
  }

  public final void start(ISupportFragment toFragment, int launchMode) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.start(toFragment, launchMode);
  }

  public final void startForResult(ISupportFragment toFragment, int requestCode) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.startForResult(toFragment, requestCode);
  }

  public final void startWithPop(ISupportFragment toFragment) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.startWithPop(toFragment);
  }

  public final void startWithPopTo(
          ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    Intrinsics.checkNotNullParameter(targetFragmentClass, "targetFragmentClass");
    this.mDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
  }

  public final void replaceFragment(ISupportFragment toFragment,
                                    boolean addToBackStack) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.replaceFragment(toFragment, addToBackStack);
  }

  public final void showHideFragment(ISupportFragment showFragment) {
    Intrinsics.checkNotNullParameter(showFragment, "showFragment");
    // Passes null as hideFragment; the two-argument overload rejects null there, so this is the
    // only way to pass none.
    this.mDelegate.showHideFragment(showFragment, (ISupportFragment) null);
  }

  public final void showHideFragment(ISupportFragment showFragment,
                                     ISupportFragment hideFragment) {
    Intrinsics.checkNotNullParameter(showFragment, "showFragment");
    Intrinsics.checkNotNullParameter(hideFragment, "hideFragment");
    this.mDelegate.showHideFragment(showFragment, hideFragment);
  }

  public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    Intrinsics.checkNotNullParameter(fragmentAnimator, "fragmentAnimator");
    this.mDelegate.setFragmentAnimator(fragmentAnimator);
  }

  @Override
  public FragmentAnimator getFragmentAnimator() {
    FragmentAnimator fragmentAnimator =
            this.mDelegate.getFragmentAnimator();
    // Non-null checks on both animator getters turn a null from the delegate into an exception
    // here rather than later at the caller.
    Intrinsics.checkNotNullExpressionValue(fragmentAnimator, "mDelegate.fragmentAnimator");
    return fragmentAnimator;
  }

  @Override
  public FragmentAnimator onCreateFragmentAnimator() {
    FragmentAnimator fragmentAnimator =
            this.mDelegate.onCreateFragmentAnimator();
    Intrinsics.checkNotNullExpressionValue(fragmentAnimator, "mDelegate.onCreateFragmentAnimator()");
    return fragmentAnimator;
  }

  public void post(Runnable runnable) {
    Intrinsics.checkNotNullParameter(runnable, "runnable");
    this.mDelegate.post(runnable);
  }

  public ExtraTransaction extraTransaction() {
    ExtraTransaction transaction = this.mDelegate.extraTransaction();
    // Throws if the delegate returns no transaction, so the result is never null.
    Intrinsics.checkNotNullExpressionValue(transaction, "mDelegate.extraTransaction()");
    return transaction;
  }

  public final void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
    this.mDelegate.setDefaultFragmentBackground(backgroundRes);
  }

  public final void loadRootFragment(int containerId, ISupportFragment toFragment) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.loadRootFragment(containerId, toFragment);
  }

  public final void loadRootFragment(int containerId, ISupportFragment toFragment,
                                     boolean addToBackStack, boolean allowAnimation) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.loadRootFragment(containerId, toFragment, addToBackStack,
      allowAnimation);
  }

  public final void loadMultipleRootFragment(int containerId, int showPosition,
                                             ISupportFragment... toFragments) {
    Intrinsics.checkNotNullParameter(toFragments, "toFragments");
    // Arrays.copyOf hands the delegate its own copy of the varargs array, so a caller's later
    // writes to an array it passed do not reach the delegate.
    this.mDelegate.loadMultipleRootFragment(containerId, showPosition,
            Arrays.copyOf(toFragments, toFragments.length));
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
    // Stored nulls read back as misses, so ids missing from the content view are searched again on
    // each call.
    if (view == null) {
      view = this.findViewById(resId);
      findViewCache.put(resId, view);
    }
    return view;
  }
}
