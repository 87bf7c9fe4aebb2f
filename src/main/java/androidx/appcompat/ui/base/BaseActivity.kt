/*
 * A base activity for screens with an optional toolbar. onCreate logs the lifecycle event to
 * CrashlyticsUtils, inflates the layout from getLayout, then runs the overridable hooks in a fixed
 * order. The toolbar helpers reach the toolbar only through safe calls, so they leave the views
 * alone when it is absent. The base context gets RtlUtils' locale, and the AppCompat delegate is
 * wrapped once and reused.
 */
package androidx.appcompat.ui.base

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.appcompat.ui.base.utils.CrashlyticsUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.ads.core.AppUtils
import app.locale.RtlUtils
import common.lib.base.core.view.bindOptionalView

/**
 * Activity 基础类
 */
abstract class BaseActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener {
	abstract fun getLayout(): Int

	/**
	 * Nullable, so every use below goes through a safe call and is skipped when it is null.
	 */
	val toolbar: Toolbar? by bindOptionalView(R.id.toolbar)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Logger
		"${javaClass.simpleName} onCreate".also {
			CrashlyticsUtils.getInstance().log(it)
		}

		// The layout is set before any hook, so the hooks can look up views and the toolbar.
		setContentView(getLayout())
		// View models are set up before observe subscribes to them, and the toolbar is set up
		// before the data and view hooks. Each no-argument hook runs before its Bundle overload.
		initViewModel()
		observe()
		setToolbar()
		initData()
		initData(savedInstanceState)
		initView()
		initView(savedInstanceState)
	}

	override fun onStart() {
		super.onStart()
		"${javaClass.simpleName} onStart".also {
			CrashlyticsUtils.getInstance().log(it)
		}
	}

	override fun onResume() {
		super.onResume()
		"${javaClass.simpleName} onResume".also {
			CrashlyticsUtils.getInstance().log(it)
		}
	}

	override fun onPause() {
		super.onPause()
		"${javaClass.simpleName} onPause".also {
			CrashlyticsUtils.getInstance().log(it)
		}
	}

	override fun onStop() {
		super.onStop()
		"${javaClass.simpleName} onStop".also {
			CrashlyticsUtils.getInstance().log(it)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		"${javaClass.simpleName} onDestroy".also {
			CrashlyticsUtils.getInstance().log(it)
		}
	}

	// ==========================================================================
	// Toolbar
	// ==========================================================================

	/**
	 * toolbar右边文字点击事件
	 */
	open fun onToolbarRightTextClick(view: View) { }

	/**
	 * 设置通用沉浸式状态栏及 Toolbar
	 */
	fun setCommonTranslucentBar() {
		// String.toBoolean gives true only for "true", ignoring case; any other resource value
		// turns light mode off.
		val light = getString(R.string.enable_status_bar_light_mode).toBoolean()
		AppUtils.setStatusBarLight(this, light)

		enableBack()
		toolbar?.let {
			AppUtils.applyToolbarInset(it)
		}
	}

	/**
	 * Toolbar 返回点击事件
	 */
	@JvmOverloads
	open fun enableBack(@DrawableRes iconRes: Int = R.drawable.ic_toolbar_back) {
		// If the drawable cannot be loaded, the navigation icon is cleared to null, but the back
		// click listener is still set.
		val drawable = ContextCompat.getDrawable(this, iconRes)
		drawable?.let {
			// 返回键颜色保持一致
			it.setColorFilter(
				ContextCompat.getColor(this, R.color.default_toolbar_text_color), PorterDuff.Mode.SRC_IN)
			// RTL支持
			it.isAutoMirrored = true
		}
		toolbar?.navigationIcon = drawable

		// 返回键点击事件
		toolbar?.setNavigationOnClickListener {
			onBackPressed()
		}
	}

	fun setToolbarMenu(@MenuRes menuRes: Int) {
		toolbar?.inflateMenu(menuRes)
		// The activity itself receives item clicks; subclasses override onMenuItemClick to act on
		// them.
		toolbar?.setOnMenuItemClickListener(this)
	}

	/**
	 * Toolbar 右上角 设置文字显示
	 */
	fun setToolbarRightText(@StringRes menuTextId: Int) {
		setToolbarRightText(getString(menuTextId))
	}

	fun setToolbarRightText(menuText: String) {
		// inflateMenu adds items to the existing menu each time, so repeated calls add
		// menu_toolbar_right again, and findItem returns the first matching item.
		@Suppress("RestrictedApi")
		toolbar?.inflateMenu(R.menu.menu_toolbar_right)

		toolbar?.menu
			?.findItem(R.id.right_text)
			?.let { item ->
				(item.actionView as TextView).apply {
					text = menuText
					isClickable = true
					setOnClickListener {
						onToolbarRightTextClick(this)
					}
				}
				item.isVisible = true
				item.isEnabled = true
			}
	}

	fun setToolbarTitle(@StringRes title: Int) {
		toolbar?.setTitle(title)
	}

	fun setToolbarTitle(title: String) {
		toolbar?.title = title
	}

	// ==========================================================================
	// Template lifecycle
	// -> initViewModel
	// -> observe
	// -> setToolbar
	// -> initData
	// -> initData(savedInstanceState)
	// -> initView
	// -> initView(savedInstanceState)
	// ==========================================================================

	/**
	 * 初始化ViewModel
	 */
	open fun initViewModel() {}

	/**
	 * 观察数据变化
	 */
	open fun observe() {}

	/**
	 * 配置 Toolbar 菜单 ToolbarMenu
	 */
	open fun setToolbar() {}

	open fun initData() {}
	open fun initData(savedInstanceState: Bundle?) {}
	open fun initView() {}
	open fun initView(savedInstanceState: Bundle?) {}

	/**
	 * 监听Toolbar Menu点击事件
	 */
	override fun onMenuItemClick(item: MenuItem?): Boolean {
		// Returning true marks every toolbar item click as handled.
		return true
	}


//------------------AOP----------------------
	private var baseContextWrappingDelegate: AppCompatDelegate? = null

	/**
	 * The wrapper is built on the first call and cached, so every later call returns the same
	 * delegate; the null check ensures the non-null assertion holds.
	 */
	override fun getDelegate(): AppCompatDelegate {
		if (baseContextWrappingDelegate == null) {
			val delegate = super.getDelegate()
			baseContextWrappingDelegate = BaseContextWrappingDelegate(delegate)
		}
		return baseContextWrappingDelegate!!
	}

	override fun attachBaseContext(newBase: Context) {
		// The locale is applied before super receives the context, so the activity's resources use
		// it.
		super.attachBaseContext(RtlUtils.applyLocale(newBase))
	}

	// The view-cache pair that subclasses override (once generated by the Android Extensions plugin).
	open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

	/**
	 * Nothing to clear, because the lookup above calls findViewById each time and keeps no cache.
	 */
	open fun `_$_clearFindViewByIdCache`() {}

}
