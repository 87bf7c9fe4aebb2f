/*
 * Shows a non-draggable bottom sheet of note chips. The list starts with the edit_add string,
 * followed by each string in the JSON array stored in AppSettings.notesJson. The adapter gets the
 * selected chip and a callback that forwards its Pair to listener and dismisses. Save only calls
 * adapter.save, so any result reaches listener through that callback.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.EditNoteDialogAdapter
import jalmevik.bloodpressureapp.bpmonitor.views.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lib.core.config.AppSettings
import org.json.JSONArray

class EditNoteDialog(
    private val activity: Activity,
    selectedChip: String,
    private val listener: (Pair<Boolean, String>) -> Unit
) : WorkoutBottomSheetDialog(activity) {
    private val adapter: EditNoteDialogAdapter
    private val rv_notes: RecyclerView? get() = findViewById(R.id.rv_notes)
    private val iv_close: View? get() = findViewById(R.id.iv_close)
    private val acb_save: View? get() = findViewById(R.id.acb_save)

    init {
        val arrayList: MutableList<String> = ArrayList()
        arrayList.add(activity.getString(R.string.edit_add))
        // notesJson must parse as a JSON array of strings; other content throws from JSONArray or
        // from the cast.
        val jSONArray = JSONArray(AppSettings.notesJson)
        var i = 0
        val length = jSONArray.length()
        while (i < length) {
            arrayList.add(jSONArray[i] as String)
            i++
        }
        adapter = EditNoteDialogAdapter(
            activity,
            selectedChip,
            arrayList,
            {
                listener(it)
                dismiss()
            })
        // Comes after the adapter is assigned because the setContentView override attaches it.
        setContentView(layoutInflater.inflate(R.layout.dialog_edit_note, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // view.parent must be the sheet container that carries a BottomSheetBehavior, or from
        // throws.
        val from = BottomSheetBehavior.from(view.parent as View)
        from.isDraggable = false
        from.peekHeight = Int.MAX_VALUE
        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        if (flexboxLayoutManager.justifyContent != 2) {
            flexboxLayoutManager.justifyContent = 2
            flexboxLayoutManager.requestLayout()
        }
        rv_notes?.layoutManager = flexboxLayoutManager
        rv_notes?.adapter = adapter
        iv_close?.setOnClickListener {
            dismiss()
        }
        acb_save?.setOnClickListener {
            adapter.save()
        }
    }
}
