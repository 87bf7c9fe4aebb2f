/*
 * A base Fragment that inflates the layout its subclass names, logs lifecycle steps through
 * CrashlyticsUtils and offers toolbar helpers. onCreateView inflates getLayout() into rootView.
 * onViewCreated then runs initViewModel and observe, and onActivityCreated later runs setToolbar,
 * initData and initView in that order. The helpers read the toolbar lazily and use mActivity from
 * onAttach, so they need an attached fragment whose view is inflated.
 */
package androidx.appcompat.ui.base

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.ui.base.utils.CrashlyticsUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ads.core.AppUtils
import app.ui.click.ViewIdFinder
import app.ui.click.LazyViewBinder
import app.ui.click.RootViewFinder

abstract class BaseFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var rootView: View
    /**
     * Set in onAttach; the getString, getDrawable and finish calls below depend on it.
     */
    lateinit var mActivity: Activity

    /**
     * Looked up by R.id.toolbar on first access and typed nullable, so every helper uses safe
     * calls and does nothing when the layout has no toolbar.
     */
    val toolbar: Toolbar? by LazyViewBinder<Fragment, Toolbar?>(ViewIdFinder(RootViewFinder.INSTANCE, R.id.toolbar) as Function2<Fragment, kotlin.reflect.KProperty<*>, Toolbar?>)

    abstract fun getLayout(): Int

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashlyticsUtils.getInstance().log("${this::class.java.simpleName} onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        CrashlyticsUtils.getInstance().log("${this::class.java.simpleName} onCreateView")
        // The container only supplies layout params; the FragmentManager adds the returned view
        // itself, so attaching here would give the view a parent twice.
        rootView = inflater.inflate(getLayout(), container, /*attachToRoot=*/false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        CrashlyticsUtils.getInstance().log("${this::class.java.simpleName} onActivityCreated")
        // The toolbar setup comes first so that initData and initView run after the toolbar inset
        // has been applied.
        setToolbar()
        initData()
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        observe()
    }

    override fun onResume() {
        super.onResume()
        CrashlyticsUtils.getInstance().log("${this::class.java.simpleName} onResume")
    }

    override fun onPause() {
        super.onPause()
        CrashlyticsUtils.getInstance().log("${this::class.java.simpleName} onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        CrashlyticsUtils.getInstance().log("${this::class.java.simpleName} onDestroy")
    }

    override fun onStop() {
        super.onStop()
        CrashlyticsUtils.getInstance().log("${this::class.java.simpleName} onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun setToolbar() {
        toolbar?.let { AppUtils.applyToolbarInset(it) }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }

    open fun initViewModel() {}

    open fun initView() {}

    open fun initData() {}

    fun setToolbarRightText(@StringRes textResId: Int) {
        val text = mActivity.getString(textResId)
        setToolbarRightText(text)
    }

    fun setToolbarRightText(menuText: String) {
        toolbar?.inflateMenu(R.menu.menu_toolbar_right)
        // Returns early when there is no toolbar or no R.id.right_text item.
        val menu = toolbar?.menu ?: return

        val rightMenuItem = menu.findItem(R.id.right_text) ?: return
        // The item's action view must be a TextView, or this cast throws.
        val textView = rightMenuItem.actionView as TextView
        textView.text = menuText
        textView.isClickable = true
        // Taps go to onToolbarRightTextClick and not to onMenuItemClick, because the action view
        // handles its own clicks.
        textView.setOnClickListener { onToolbarRightTextClick(textView) }
        rightMenuItem.isVisible = true
        rightMenuItem.isEnabled = true
    }

    fun setToolbarTitle(@StringRes title: Int) {
        toolbar?.setTitle(title)
    }

    fun setToolbarTitle(title: String) {
        toolbar?.title = title
    }

    fun setToolbarMenu(@MenuRes menuItems: Int) {
        toolbar?.inflateMenu(menuItems)
        // Item clicks reach onMenuItemClick, whose default returns true and so marks each click as
        // handled.
        toolbar?.setOnMenuItemClickListener(this)
    }

    open fun enableBack() {
        enableBack(R.drawable.ic_toolbar_back)
    }

    open fun enableBack(@DrawableRes resId: Int) {
        val drawable = ContextCompat.getDrawable(mActivity, resId)
        if (drawable != null) {
            // SRC_IN replaces the icon's colours with the toolbar text colour and keeps the icon's
            // alpha shape; auto-mirroring flips it in right-to-left layouts.
            drawable.setColorFilter(ContextCompat.getColor(mActivity, R.color.default_toolbar_text_color), PorterDuff.Mode.SRC_IN)
            drawable.isAutoMirrored = true
        }
        // A missing drawable clears the navigation icon, but the click listener is still set.
        toolbar?.navigationIcon = drawable
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    open fun onBackPressed() {
        // By default back finishes the whole host activity instead of popping the fragment back
        // stack.
        mActivity.finish()
    }

    open fun onToolbarRightTextClick(view: View) {}

    open fun observe() {}

    // The view-cache pair that subclasses override (once generated by the Android Extensions plugin).
    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * The lookup above keeps no cache, so clearing has nothing to do here.
     */
    open fun `_$_clearFindViewByIdCache`() {}
}
