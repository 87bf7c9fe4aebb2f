/*
 * Supplies the two lazily created paints for the stage view. Variants 0 and 1 each return a new
 * anti-aliased Paint, and any other variant throws a NullPointerException through throw null.
 */
package jalmevik.bloodpressureapp.bpmonitor.views;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
  public static final PaintFactory markerPaintFactory = new PaintFactory(0);
  public static final PaintFactory renderPaintFactory = new PaintFactory(1);

  public PaintFactory(int i) {
    // The 0 passed to Lambda is its arity, matching Function0's zero arguments.
    super(0);
    this.variant = i;
  }

  public final int variant;

  @Override
  public final Paint invoke() {
    switch (variant) {
      case 0:
        return new Paint(1);
      case 1:
        return new Paint(1);
      default:
        throw null;
    }
  }
}
