/*
 * Handles a click on the go-to-records text by showing the rating dialog over the fragment's
 * activity. The dialog's Boolean result goes to a GoRecordResultHandler, which either opens the
 * history at once or only sets a flag on the fragment.
 */
package app.tracker;

import androidx.appcompat.widget.AppCompatTextView;

import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment;

import app.rating.dialog.RatingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoRecordClickHandler extends Lambda<Unit> implements Function1<AppCompatTextView, Unit> {
    public final TrackerFragment fragment;
    
    public GoRecordClickHandler(TrackerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AppCompatTextView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RatingDialog dialog = RatingDialog.INSTANCE;
        TrackerFragment fragment = this.fragment;
        
        dialog.show(fragment.getMActivity(), new GoRecordResultHandler(this));
        return Unit.INSTANCE;
    }

}
