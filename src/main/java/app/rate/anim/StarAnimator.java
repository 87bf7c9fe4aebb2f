package app.rate.anim;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.StarCheckView;

import java.util.List;

/**
 * Plays the prompt animation over the rating stars (they light up one by one) and shows the chosen
 * rating: index 0 is the first star in reading order.
 */
public class StarAnimator {
    /**
     * This is the delay before the first step and between all later steps.
     */
    private static final long STEP_MS = 150L;

    public final List<StarCheckView> stars;
    public int selectedIndex = -1;
    public boolean stopped;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StarAnimator(List<StarCheckView> stars) {
        this.stars = stars;
    }

    /** Unchecks every star. */
    public void reset() {
        for (StarCheckView star : stars) {
            star.setCheck(false);
        }
    }

    /**
     * Checks the stars from index from to index to, one a step; with loop it starts over after the
     * last one. It ends once stopped is set, a star is selected or the stars leave the window.
     */
    public void animate(final int from, final int to, final boolean loop) {
        handler.postDelayed(new Runnable() {
            // Each animate call posts its own runnable with its own cursor. Two calls would run
            // two independent chains at once.
            int index = from;

            @Override
            public void run() {
                // These conditions are checked on each step. select() or stopped ends the chain at
                // its next tick; no callbacks are removed.
                if (stopped || selectedIndex >= 0 || stars.isEmpty() || !stars.get(0).isAttachedToWindow()) {
                    return;
                }
                // With from 0 and to 4, five steps check stars 0 to 4. The sixth step only resets,
                // and the seventh checks star 0 again. The value of to must stay below
                // stars.size(), or get(index) throws.
                if (index > to) {
                    if (!loop) {
                        return;
                    }
                    reset();
                    index = from;
                } else {
                    stars.get(index).setCheck(true);
                    index++;
                }
                handler.postDelayed(this, STEP_MS);
            }
        }, STEP_MS);
    }

    /** Ends the animation and checks the stars up to index i, unchecking the rest. */
    public void select(int i) {
        selectedIndex = i;
        stopped = true;
        for (int k = 0; k < stars.size(); k++) {
            // For example, select(2) checks stars 0 to 2. select(-1) unchecks them all and still
            // stops the animation.
            stars.get(k).setCheck(k <= i);
        }
    }
}
