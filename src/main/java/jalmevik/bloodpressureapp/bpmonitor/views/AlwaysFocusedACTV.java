/*
 * Text view that reports itself as focused at all times, whatever its real focus state. Text view
 * behaviour that runs only while focused, such as marquee scrolling of single-line text, keeps
 * running without the view taking input focus.
 */
package jalmevik.bloodpressureapp.bpmonitor.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysFocusedACTV extends AppCompatTextView {
  @Override
  public boolean isFocused() {
    return true;
  }

  public AlwaysFocusedACTV(Context context) {
    // Both shorter constructors pass textViewStyle, so views made in code and views inflated from
    // XML both get the theme's default text view style.
    this(context, null, android.R.attr.textViewStyle);
  }

  public AlwaysFocusedACTV(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, android.R.attr.textViewStyle);
  }

  public AlwaysFocusedACTV(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
