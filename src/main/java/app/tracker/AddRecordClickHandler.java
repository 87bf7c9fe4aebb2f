/*
 * Handles a click on the add-record area by showing the rating dialog over the fragment's
 * activity. The dialog's Boolean result goes to an AddRecordResultHandler, which either opens the
 * record editor at once or only sets a flag on the fragment.
 */
package app.tracker;

import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment;

import app.rating.dialog.RatingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddRecordClickHandler extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
    public final TrackerFragment fragment;
    
    public AddRecordClickHandler(TrackerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ConstraintLayout cl) {
        Intrinsics.checkNotNullParameter(cl, "it");
        RatingDialog dialog = RatingDialog.INSTANCE;
        TrackerFragment fragment = this.fragment;
        
        // The result handler reaches the fragment through this handler's field.
        dialog.show(fragment.getMActivity(), new AddRecordResultHandler(this));
        return Unit.INSTANCE;
    }

}
