package app.dialog.base

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the note being typed in AddNoteDialog within the length limit as it changes.
 */
class NoteTextWatcher(private val dialog: AddNoteDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, including text set in code. A null Editable passes null.
        AddNoteDialog.isNoteWithinLimit(dialog, s?.toString())
    }
}
