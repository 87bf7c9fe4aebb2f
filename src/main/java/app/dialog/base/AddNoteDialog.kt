/*
 * Shows a bottom text-entry dialog for a note and passes the trimmed text to saveListener when
 * Save accepts it. A save click rejects empty text, and text already in dataList, with a toast. It
 * then runs isNoteWithinLimit, which shortens text over 20 characters and shows a toast instead of
 * saving. The dismissed flag is set by this class's dismiss, and a NoteDismissCallback clears it
 * and calls ViewUtils.setStatusBarLight when its toast closes while the flag is set.
 */
package app.dialog.base

import android.app.Activity
import android.text.Selection
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import app.ui.effects.DismissListener
import app.utils.view.ViewUtils
import app.ads.core.AppUtils
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.views.dialog.AboveInputMethodDialog

class AddNoteDialog(
    val activity: Activity,
    private val dataList: List<String>,
    private val saveListener: (text: String) -> Unit
) : AboveInputMethodDialog(activity) {
    private val ac_et_note: AppCompatEditText? get() = findViewById(R.id.ac_et_note)
    private val ac_tv_save: View? get() = findViewById(R.id.ac_tv_save)
    private val ac_tv_cancel: View? get() = findViewById(R.id.ac_tv_cancel)

    override fun getLayoutId() = R.layout.dialog_add_note

    override fun getEditText() = ac_et_note

    override fun onOutsideTouch() {
        dismiss()
    }

    /**
     * Runs from the base-class constructor, before this class's own properties are assigned, so
     * the click lambdas here read activity, dataList and saveListener only when a click happens.
     */
    override fun initViews() {
        window?.apply {
            // Removes the dimming of the content behind the dialog.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0f)
        }
        ac_et_note?.apply {
            requestFocus()
            isFocusable = true
        }
        ac_et_note?.addTextChangedListener(NoteTextWatcher(this))
        ac_et_note?.setOnEditorActionListener(SaveOnEnterListener(this))
        ac_tv_save?.setOnClickListener {
            // Checks run in order: null or blank after trimming, then an exact, case-sensitive
            // match in dataList, then the length limit. A text failing the limit matches no branch
            // and is not saved.
            val text = ac_et_note?.text?.toString()?.trim()
            when {
                text.isNullOrEmpty() -> AppUtils.showToast(
                    activity,
                    activity.window.decorView as ViewGroup,
                    activity.getString(R.string.enter_a_name_for_tag),
                    NoteDismissCallback(0, this@AddNoteDialog),
                    false
                )

                dataList.contains(text) -> AppUtils.showToast(
                    activity,
                    activity.window.decorView as ViewGroup,
                    activity.getString(R.string.entered_same_name),
                    NoteDismissCallback(
                        type = 1,
                        dialog = this@AddNoteDialog
                    ),
                    false
                )

                // For a 25-character note the helper cuts the field to its first 20 characters,
                // puts the cursor at 20 and returns false, so the user must press Save again.
                isNoteWithinLimit(this@AddNoteDialog, text) -> {
                    saveListener.invoke(text)
                    dismiss()
                }
            }
        }
        ac_tv_cancel?.setOnClickListener {
            dismiss()
        }

    }

    class NoteDismissCallback(
        private val type: Int,
        private val dialog: AddNoteDialog?
    ) : DismissListener {
        override fun onDismiss() {

            when (type) {
                0, 1 -> {
                    // Acts only after the dialog has been closed through its own dismiss, and then
                    // clears the flag; types other than 0 and 1 throw.
                    if (dialog!!.dismissed) {
                        dialog.dismissed = false
                        ViewUtils.setStatusBarLight(true, dialog.activity)
                    }
                }

                else -> throw KotlinNullPointerException()
            }
        }
    }

    /**
     * Set only by the override below; the base class's keyboard-driven close calls Dialog.dismiss
     * directly and leaves it false.
     */
    var dismissed = false

    override fun dismiss() {
        super.dismiss()
        dismissed = true
    }

    companion object {
        // Cuts a too long note down to the maximum length and tells the user about it.
        fun isNoteWithinLimit(dialog: AddNoteDialog, note: String?): Boolean {
            val max_length = 20

            // A null note returns false without touching the field or showing a toast.
            if (note != null) {
                if (note.length > max_length) {
                    dialog.findViewById<AppCompatEditText>(R.id.ac_et_note)?.setText(
                        note.subSequence(0, max_length)
                    )
                    Selection.setSelection(
                        dialog.findViewById<AppCompatEditText>(
                            R.id.ac_et_note
                        )!!.text,
                        max_length
                    )
                    AppUtils.showToast(
                        dialog.activity,
                        dialog.activity.window.decorView as ViewGroup,
                        dialog.activity.getString(
                            R.string.note_max_length_toast,
                            max_length.toString()
                        ),
                        DismissHandler(dialog),
                        false
                    )
                    return false
                }
                return true
            }
            return false
        }
    }
}
