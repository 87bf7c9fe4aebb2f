/*
 * Builds a full-width dialog pinned to the screen bottom. Subclasses supply the layout, text
 * field, outside-touch action and view setup, and the constructor sets the content view before
 * calling initViews. Each time the window gains focus, it waits 100 ms, records the decor view's
 * screen Y, sets the close threshold to a third of it, listens for layout changes and opens the
 * keyboard. Losing focus hides the keyboard, and a later layout that moves the view down by more
 * than the threshold closes the dialog.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import jalmevik.bloodpressureapp.bpmonitor.R

/**
 * Bottom dialog with a text field that stays above the soft keyboard
 * and closes itself when the keyboard goes away.
 */
abstract class AboveInputMethodDialog(context: Context) :
    Dialog(context, R.style.PopUpDialog), View.OnLayoutChangeListener {
    private var dismissThreshold = DEFAULT_VALUE
    private val location = IntArray(2)
    private val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun getEditText(): EditText?

    abstract fun onOutsideTouch()

    init {
        setContentView(getLayoutId())
        window?.apply {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
            setWindowAnimations(R.style.anim_dialog_slide_from_bottom)

        }
        setCancelable(true)
        // Dialog's own cancel ignores outside touches; onTouchEvent routes them to onOutsideTouch
        // instead.
        setCanceledOnTouchOutside(false)
        initViews()
    }

    override fun dismiss() {
        // getEditText must return a non-null view here, or the double-bang throws.
        inputMethodManager.hideSoftInputFromWindow(getEditText()!!.windowToken, 0)
        super.dismiss()
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Example: gaining focus at Y 1200 sets the threshold to 400. If the view then lands at Y
        // 1800, the 600-pixel drop exceeds 400 and Dialog.dismiss runs directly, skipping the
        // keyboard hide and any subclass dismiss override.
        val y = location[1]
        v.getLocationOnScreen(location)
        val currentY = location[1]
        if (y < currentY && currentY - y > dismissThreshold) {
            super.dismiss()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val context: Context = context
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val window = window
        val decorView = if (window != null) window.decorView else null
        // Touch coordinates are window-relative, so a point beyond the decor bounds by more than
        // the touch slop counts as outside, as does a missing decor view.
        if (decorView == null || x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop) {
            onOutsideTouch()
        }
        return super.onTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Removed first so repeated focus gains never register the listener twice.
        this.window?.decorView?.removeOnLayoutChangeListener(this)
        if (hasFocus && window != null){
            window?.decorView?.postDelayed({
                window?.apply {
                    decorView.apply {
                        getLocationOnScreen(location)
                        dismissThreshold =  location[1] / 3
                        addOnLayoutChangeListener(this@AboveInputMethodDialog)
                    }
                }
                inputMethodManager.showSoftInput(getEditText(), -1)
            }, 100)

        }else{
            inputMethodManager.hideSoftInputFromWindow(getEditText()!!.windowToken, 0)
        }
    }
}
