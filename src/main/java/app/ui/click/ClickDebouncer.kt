/*
 * A click listener that drops clicks arriving sooner than an interval after the previous click.
 * The last click time and an optional interval are kept in the target view's tags.
 */
package app.ui.click

import android.view.View

class ClickDebouncer(
    private val target: View,
    private val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val view = target
        val now = System.currentTimeMillis()
        val lastClick = if (view.getTag(com.itrustedagent.app.R.id.debounce_last_click_time) != null) {
            view.getTag(com.itrustedagent.app.R.id.debounce_last_click_time) as Long
        } else {
            -601L
        }
        val interval = if (view.getTag(com.itrustedagent.app.R.id.debounce_interval) != null) {
            view.getTag(com.itrustedagent.app.R.id.debounce_interval) as Long
        } else {
            600L
        }
        val canClick = (now - lastClick) >= interval
        // Stored even for a dropped click, so with 600 ms, clicks at 0, 400 and 800 ms run only
        // the first.
        view.setTag(com.itrustedagent.app.R.id.debounce_last_click_time, now)
        if (canClick) action(v as View)
    }
}
