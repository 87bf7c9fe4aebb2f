/*
 * Edits the stored list of note labels. initData parses AppSettings.notesJson into the notes list,
 * and initView hands that same list to the adapter and to a drag-to-sort touch helper, so edits
 * change only the in-memory list. Saving goes through EditAddNotesClickListener, which writes
 * getNotesJson back to the settings. Leaving compares that JSON with the stored text and asks
 * whether to save when the two differ. Helpers call back into the activity through the public
 * notes field and invokeSuperOnBackPressed.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.EditAddNotesAdapter
import jalmevik.bloodpressureapp.bpmonitor.views.flexbox.SortTouchHelperCallback
import jalmevik.bloodpressureapp.bpmonitor.views.flexbox.FlexboxLayoutManager

import app.ads.core.AppUtils
import app.ui.listeners.NoteDragListener
import lib.core.config.AppSettings
import app.splash.NoteConfirmListener

import org.json.JSONArray

class EditAddNotesActivity : MyBaseActivity() {

  /**
   * Shared by reference with the adapter, the add-note dialog and getNotesJson, so all of them see
   * the same edits.
   */
  @JvmField val notes: MutableList<String> = ArrayList()

  override fun getToolbarView(): View? {
    return findViewById<ConstraintLayout>(R.id.cl_root)
  }

  override fun getLayout(): Int {
    return R.layout.activity_edit_add_notes
  }

  override fun initData() {
    super.initData()

    val jsonArray = JSONArray(AppSettings.notesJson)
    val noteCount = jsonArray.length()
    for (i in 0 until noteCount) {
      // Each element must be a string; any other JSON type makes this cast throw.
      val text = jsonArray.get(i) as String
      notes.add(text)
    }
  }

  override fun initView() {
    super.initView()

    val layoutManager = FlexboxLayoutManager(this)
    // Justify content is set to 2 (center) and layout is requested only when it differs, so no extra
    // layout pass is triggered.
    if (layoutManager.justifyContent != 2) {
      layoutManager.justifyContent = 2
      layoutManager.requestLayout()
    }

    findViewById<RecyclerView>(R.id.rv_notes)?.layoutManager = layoutManager

    findViewById<RecyclerView>(R.id.rv_notes)?.let { rv ->

      val adapter = EditAddNotesAdapter(this, notes)

      val callbackToLeft = SortTouchHelperCallback(
        NoteDragListener(
          adapter,
          findViewById(R.id.rv_notes)))
      val itemTouchHelper = ItemTouchHelper(callbackToLeft)
      itemTouchHelper.attachToRecyclerView(findViewById(R.id.rv_notes))

      rv.adapter = adapter
    }

    findViewById<ImageView>(R.id.ac_iv_close)?.setOnClickListener(
      EditAddNotesClickListener(EditAddNotesClickListener.close, this)
    )
    findViewById<ConstraintLayout>(R.id.cl_new)?.setOnClickListener(
      EditAddNotesClickListener(EditAddNotesClickListener.new, this)
    )
    findViewById<Button>(R.id.acb_save)?.setOnClickListener(
      EditAddNotesClickListener(EditAddNotesClickListener.save, this)
    )
  }

  /**
   * Serializes notes in their current order, so reordering alone changes the result: ["a","b"]
   * becomes ["b","a"] after a swap and no longer equals the stored text.
   */
  fun getNotesJson(): String {
    val jsonArray = JSONArray()
    notes.forEach {
      jsonArray.put(it)
    }
    return jsonArray.toString()
  }

  /**
   * Leaves at once when the strings match exactly. Otherwise it shows the save-changes dialog and
   * the screen stays open until NoteConfirmListener acts.
   */
  override fun onBackPressed() {
    val oldNotes = AppSettings.notesJson
    if (oldNotes == getNotesJson()) {
      super.onBackPressed()
    } else {

      AppUtils.showConfirmDialogWithTitle(
        this,
        R.string.save_changes,
        R.string.edit_image_tips_msg,
        R.string.yes,
        R.string.no,
        NoteConfirmListener(this)
      )
    }
  }

  /**
   * Lets callers leave without the unsaved-changes check, which this class's own onBackPressed
   * would otherwise run again.
   */
  fun invokeSuperOnBackPressed() = super.onBackPressed()

  companion object {

    const val requestCode = 0
  }
}
