/*
 * Routes the notes editor's three buttons by index. Close runs the activity's back handling. New
 * dims the screen and opens AddNoteDialog on the shared notes list. Save stores the list as JSON
 * and finishes. target must be an EditAddNotesActivity, or the cast throws.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity

import android.view.View

import androidx.core.content.res.ResourcesCompat

import jalmevik.bloodpressureapp.bpmonitor.R

import app.dialog.base.AddNoteDialog
import lib.core.config.AppSettings
import app.splash.AddNoteCallback
import app.splash.NoteDialogDismissListener
import app.utils.view.ViewUtils

class EditAddNotesClickListener(private val index: Int, private val target: Any) :
  View.OnClickListener {

  companion object {

    val close = 0
    val new = 1
    val save = 2
  }

  override fun onClick(v: View) {

    when (index) {
      close -> {
        val activity = target as EditAddNotesActivity
        // Goes through onBackPressed so that unsaved changes still bring up the confirm dialog.
        activity.onBackPressed()
      }
      new -> {

        val activity = target as EditAddNotesActivity

        val vBGNewNote = activity.findViewById<View>(R.id.v_bg_new_note)
        // The dim overlay and the darkened status bar appear before the dialog opens;
        // NoteDialogDismissListener is attached to run when the dialog closes.
        vBGNewNote?.visibility = View.VISIBLE

        ViewUtils.setStatusBarColor(
          activity,
          ResourcesCompat.getColor(activity.resources, R.color.black_70, null),
          true
        )

        val dialog = AddNoteDialog(
          activity,
          activity.notes,
          AddNoteCallback(activity))
        dialog.setOnDismissListener(NoteDialogDismissListener(activity))
        dialog.show()
      }
      save -> {

        val activity = target as EditAddNotesActivity
        // The list is stored before finish, and finish skips onBackPressed, so no confirm dialog
        // appears.
        AppSettings.notesJson = activity.getNotesJson()
        activity.finish()
      }
    }
  }
}
