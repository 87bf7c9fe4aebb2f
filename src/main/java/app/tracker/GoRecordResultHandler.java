/*
 * Acts on the Boolean the rating dialog returns after a go-to-records click, reaching the fragment
 * through the click handler's field.
 */
package app.tracker;

import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GoRecordResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GoRecordClickHandler clickHandler;
    
    public GoRecordResultHandler(GoRecordClickHandler clickHandler) {
        super(1);
        this.clickHandler = clickHandler;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // False calls openHistory straight away; true opens nothing and only sets historyRequested
        // on the fragment.
        if (!granted) {
            TrackerFragment fragment = this.clickHandler.fragment;
            fragment.openHistory();
        } else {
            this.clickHandler.fragment.historyRequested = true;
        }
        return Unit.INSTANCE;
    }

}
