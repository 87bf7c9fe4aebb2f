/*
 * A ValueAnimator subclass that adds no fields or behavior.
 */
package animation;

import android.animation.ValueAnimator;

public class FrameAnimator extends ValueAnimator
{

}
