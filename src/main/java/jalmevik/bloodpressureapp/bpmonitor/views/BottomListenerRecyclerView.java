/*
 * RecyclerView that calls a registered callback whenever a scroll leaves it at its vertical end.
 * The check runs on every scroll event that ends at the bottom, so the callback can fire more than
 * once.
 */
package jalmevik.bloodpressureapp.bpmonitor.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.span.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BottomListenerRecyclerView extends RecyclerView {
    public ActionCallback scrollListener;

  @Override
  public void onScrolled(int dx, int dy) {
    // Extent plus offset reaches range when the last pixels are on screen. For example, extent
    // 800, offset 1200 and range 2000 pass the test. A list shorter than the view also passes,
    // since offset 0 plus its extent covers the range.
    if (computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()) {
      ActionCallback action = scrollListener;
      // If no listener has been set, reaching the bottom does nothing.
      if (action != null) {
        action.onAction();
      }
    }
  }


  public final void setScrollToBottomListener(ActionCallback listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
      scrollListener = listener;
  }

  public BottomListenerRecyclerView(Context context) {
    this(context, null, 0);
  }

  public BottomListenerRecyclerView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public BottomListenerRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
