/*
 * Switches the detail screen's toolbar between two looks as its app bar scrolls. Past half
 * collapsed, it shows the topic title in black with black icons; otherwise it shows no title in
 * white. Each step rereads the toolbar through the activity's view cache and null-checks it, so a
 * missing toolbar just skips that step. It writes feedbackPending on the activity and reads
 * toastShowing there.
 */
package app.splash;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.KnowledgeDetailActivity;

import com.google.android.material.appbar.AppBarLayout;

import app.utils.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CollapsingToolbarListener implements AppBarLayout.OnOffsetChangedListener {
  public final KnowledgeDetailActivity activity;

  public CollapsingToolbarListener(KnowledgeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
    // verticalOffset runs from zero to minus the scroll range as the bar collapses, so abs gives
    // the collapsed fraction: an offset of -300 over a range of 500 gives 0.6, past the 0.5
    // threshold. The division is in float, so with a zero range an offset of 0 gives NaN, which
    // fails the test and takes the expanded branch.
    if (Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange())
        > 0.5) { // more than half collapsed: show the title with dark icons
      Toolbar toolbar = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar != null) {
        // The title is the topic's name.
        toolbar.setTitle(
            activity.getString(
                activity.currentKnowledge.getNameResId()));
      }

      final Toolbar toolbar2 = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar2 != null) {
        toolbar2.setTitleTextColor(Color.BLACK);
      }

      final Toolbar toolbar3 = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar3 != null) {
        final Drawable overflowIcon = toolbar3.getOverflowIcon();
        if (overflowIcon != null) {
          // Tinting changes the overflow and navigation drawables in place, so the other branch
          // must tint them back to white.
          overflowIcon.setTint(Color.BLACK);
        }
      }

      final Toolbar toolbar4 = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar4 != null) {
        final Drawable navigationIcon = toolbar4.getNavigationIcon();
        if (navigationIcon != null) {
          navigationIcon.setTint(Color.BLACK);
        }
      }

      // feedbackPending records which look is active, for the activity to read elsewhere.
      activity.feedbackPending = true;
      // Both branches leave the status bar alone while the activity's toastShowing flag is set.
      if (!activity.toastShowing) {
        ViewUtils.setStatusBarLight(true, activity);
      }
    } else { // mostly expanded: no title, light icons
      final Toolbar toolbar = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar != null) {
        toolbar.setTitle("");
      }

      final Toolbar toolbar5 = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar5 != null) {
        toolbar5.setTitleTextColor(Color.WHITE);
      }

      final Toolbar toolbar6 = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar6 != null) {
        final Drawable overflowIcon2 = toolbar6.getOverflowIcon();
        if (overflowIcon2 != null) {
          overflowIcon2.setTint(Color.WHITE);
        }
      }

      final Toolbar toolbar7 = (Toolbar) activity._$_findCachedViewById(R.id.my_toolbar);
      if (toolbar7 != null) {
        final Drawable navigationIcon2 = toolbar7.getNavigationIcon();
        if (navigationIcon2 != null) {
          navigationIcon2.setTint(Color.WHITE);
        }
      }

      activity.feedbackPending = false;
      if (!activity.toastShowing) {
        ViewUtils.setStatusBarLight(false, activity);
      }
    }
  }
}
