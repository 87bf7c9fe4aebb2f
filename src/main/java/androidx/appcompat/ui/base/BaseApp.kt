package androidx.appcompat.ui.base

import android.app.Application
import android.content.res.Configuration
import androidx.appcompat.ui.base.utils.MyActivityLifecycleCallbacks
import app.ads.core.AppUtils
import app.prefs.AppContextHolder
import app.locale.Languages
import app.locale.RtlUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Properties

abstract class BaseApp: Application() {

	/**
	 * You Application ID as same as ApplicationId in [build.gradle]
	 */
	abstract val applicationID: String

	val isDefaultProcess: Boolean
		get() = applicationID == currProcessName

	/**
	 * 当前的进程名称
	 * return Android Process Name
	 */
	val currProcessName: String
		get() = try {
			val file = File("/proc/${android.os.Process.myPid()}/cmdline")
			val mBufferedReader = BufferedReader(FileReader(file))
			// cmdline ends in NUL padding; trimming every char <= ' ' strips it so the name can
			// equal the application ID.
			val processName = mBufferedReader.readLine().trim { it <= ' ' }
			mBufferedReader.close()
			processName
		} catch (e: Exception) {
			// A failed read (on a JVM host myPid() is 0) falls back to the name the system gave
			// this process, so the app's own process is still the default one.
			e.printStackTrace()
			Application.getProcessName() ?: ""
		}

	override fun onCreate() {
		super.onCreate()
		// Secondary processes skip all setup, including the context holder and language list.
		if (!isDefaultProcess) {
			return
		}

		// Common AppContext
		AppContextHolder.appContext = this
		// Activity Life Cycle
		registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
		// Language 初始化 当前语言
		setAppMultiLanguage()
	}

	open fun setAppMultiLanguage() {
		// When the list is already filled the file is not read again, but initLanguage and the
		// locale steps still run.
		if (Languages.appLanguages.isEmpty()) { // 避免重复配置
			val properties = Properties()
			var languages: String? = null
			try {
				AppContextHolder.getAppContext().assets.open("app_languages.properties").use { input ->
					properties.load(input)
				}
				languages = properties.getProperty("languages")
			} catch (e: Exception) {
				e.printStackTrace()
			}

			// A missing file, a missing key or an empty value all end here and stop start-up.
			if (languages == null || languages.isEmpty())
				throw RuntimeException("请在Assets根目录下创建\"app_languages.properties\" 文件并配置语言列表")

			Languages.appLanguages.clear()
			languages.split(",")
				.dropLastWhile { it.isEmpty() }
				.map {
					val code = it.trim()
					Languages.languages.find {
						it.code == code
					} ?: throw RuntimeException("语言码 $code 配置错误或者是Common库不支持的语言码，如需在Common中增加新的语言码请联系 @jdoe 处理")
				}
				.toCollection(Languages.appLanguages)
		}

		AppUtils.initLanguage(this)
		try {
			val appRes = this.resources
			val appCfg = appRes.configuration
			appCfg.setLocale(Languages.currentLocale) // 初始化当前语言
			this.applicationContext.createConfigurationContext(appCfg)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		val i18NPack = Languages.currentLocale
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		if (!isDefaultProcess) {
			return
		}
		RtlUtils.setDefaultLocaleIfUnset(this)
	}

}
