/*
 * Called with a newly entered note. It puts the note at the front of the edit-notes activity's
 * notes list, then hands that same list back to the notes RecyclerView's adapter so the screen
 * shows it.
 */
package app.splash;

import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.EditAddNotesActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.EditAddNotesAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddNoteCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final EditAddNotesActivity activity;

    public AddNoteCallback(EditAddNotesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String it) {
        String note = (String) it;
        // A null note throws here, before the shared list is touched.
        Intrinsics.checkNotNullParameter(note, "it");
        // Index 0 puts the newest note first.
        activity.notes.add(0, note);
        RecyclerView recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.rv_notes);
        // If the RecyclerView is missing or has no adapter, the list still changes but the screen
        // is not refreshed by this call.
        BaseQuickAdapter adapter = (EditAddNotesAdapter) (recyclerView == null ? null : recyclerView.getAdapter());
        if (adapter != null) {
            adapter.setNewData(activity.notes);
        }
        return Unit.INSTANCE;
    }
}
