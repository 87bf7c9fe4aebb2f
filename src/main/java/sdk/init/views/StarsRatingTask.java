package sdk.init.views;

import com.my.target.common.views.StarsRatingView;

/**
 * {@link Runnable} that hands the given {@link StarsRatingView} to its static handler
 */
public final class StarsRatingTask implements Runnable {

    public final StarsRatingView ratingView;

    public StarsRatingTask(StarsRatingView ratingView) {
        this.ratingView = ratingView;
    }

    @Override
    public final void run() {
        // Runs the static handler with the stored view, so this task can be posted to a queue or
        // handler.
        StarsRatingView.a(ratingView);
    }
}
