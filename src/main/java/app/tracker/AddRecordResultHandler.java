/*
 * Acts on the Boolean the rating dialog passes back after an add-record click, reaching the
 * fragment through the click handler that created it.
 */
package app.tracker;

import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;
import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddRecordResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AddRecordClickHandler clickHandler;
    
    public AddRecordResultHandler(AddRecordClickHandler clickHandler) {
        super(1);
        this.clickHandler = clickHandler;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // False opens the editor at once through its launcher and marks the fragment as waiting
        // for the edit result. True opens nothing and only sets editRequested on the fragment.
        if (!granted) {
            TrackerFragment fragment = this.clickHandler.fragment;
            fragment.awaitingEditResult = true;
            EditRecordActivity.launcher.launch(fragment.getMActivity(), null);
        } else {
            this.clickHandler.fragment.editRequested = true;
        }
        return Unit.INSTANCE;
    }

}
