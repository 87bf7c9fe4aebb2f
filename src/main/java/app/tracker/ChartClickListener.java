/*
 * Makes a tap on the chart show the rating dialog through showDefault over the fragment's
 * activity, passing null as the second argument and leaving it at its default.
 */
package app.tracker;

import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment;

import app.rating.dialog.RatingDialog;

public final class ChartClickListener implements View.OnClickListener {
    public final TrackerFragment fragment;
    
    public ChartClickListener(TrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RatingDialog.showDefault$default(RatingDialog.INSTANCE, this.fragment.getMActivity(), null, 2);
    }

}
