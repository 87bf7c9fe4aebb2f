/*
 * Base fragment that hands its lifecycle and navigation to a Fragmentation
 * SupportFragmentDelegate. Resume, pause and hidden-state changes are forwarded after the
 * framework's own handling, so the delegate can track the support visibility this class reports.
 * Subclasses override the visibility hooks, the event methods and Back handling. The final helpers
 * load root children, switch between them, push and pop, and look up a child by class, all through
 * the delegate or the child fragment manager.
 */
package androidx.appcompat.ui.base;

import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * 扩展原生Fragment的能力
 *  1. 可订阅event（见BaseObserverFragment）
 *  2. 通过SupportFragmentDelegate管理子Fragment的加载、切换与可见性回调
 */
public abstract class WorkoutSupportFragment extends BaseObserverFragment
        implements ISupportFragment {

  /**
   * Each fragment creates its own delegate, which keeps this fragment's support state for the
   * fragment's whole life.
   */
  private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

  @Override
  public void onResume() {
    super.onResume();
    // super runs first, so the fragment is already resumed when the delegate reacts.
    this.mDelegate.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    this.mDelegate.onPause();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Showing or hiding a fragment changes its visibility without any pause or resume, so hidden
    // changes must be forwarded too.
    this.mDelegate.onHiddenChanged(hidden);
  }

  /**
   * Called when the fragment becomes visible to the user: resumed, shown and inside a visible
   * parent.
   */
  @Override
  public void onSupportVisible() {
  }

  @Override
  public void onSupportInvisible() {
  }

  @Override
  public final boolean isSupportVisible() {
    return this.mDelegate.isSupportVisible();
  }

  /**
   * Returning false passes Back on to the parent fragment, and then to the activity.
   */
  @Override
  public boolean onBackPressedSupport() {
    return this.mDelegate.onBackPressedSupport();
  }

  @Override
  public void onEvent(String event, Object... args) {
    // These checks throw on a null event or null args; apart from that, the default handler
    // ignores every event.
    Intrinsics.checkNotNullParameter(event, "event");
    Intrinsics.checkNotNullParameter(args, "args");
  }

  @Override
  public String[] listEvents() {
    // The empty list means a subclass that does not override this method subscribes to no events.
    return new String[0];
  }

  public final void loadRootFragment(int containerId, ISupportFragment toFragment) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.loadRootFragment(containerId, toFragment);
  }

  public final void loadMultipleRootFragment(int containerId, int showPosition,
                                             ISupportFragment... toFragments) {
    Intrinsics.checkNotNullParameter(toFragments, "toFragments");
    // The varargs array is copied before it is handed to the delegate.
    this.mDelegate.loadMultipleRootFragment(containerId, showPosition,
            Arrays.copyOf(toFragments, toFragments.length));
  }

  /**
   * Shows the given child and hides every other one.
   */
  public final void showHideFragment(ISupportFragment showFragment) {
    Intrinsics.checkNotNullParameter(showFragment, "showFragment");
    this.mDelegate.showHideFragment(showFragment, (ISupportFragment) null);
  }

  public final void showHideFragment(ISupportFragment showFragment,
                                     ISupportFragment hideFragment) {
    Intrinsics.checkNotNullParameter(showFragment, "showFragment");
    this.mDelegate.showHideFragment(showFragment, hideFragment);
  }

  public final void start(ISupportFragment toFragment) {
    Intrinsics.checkNotNullParameter(toFragment, "toFragment");
    this.mDelegate.start(toFragment, 0);
  }

  public final void pop() {
    this.mDelegate.pop();
  }

  public final <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
    Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
    FragmentManager fragmentManager = this.getChildFragmentManager();
    // The search covers only this fragment's child fragment manager, not the activity's.
    return SupportHelper.findFragment(fragmentManager, fragmentClass);
  }
}
