/*
 * Shows the privacy policy screen on top of PolicyActivity. The context from RtlUtils.applyLocale
 * is attached before creation. After super.onCreate, the status bar is made transparent with dark
 * icons and drawn behind by the layout, and then the toolbar is inset, tinted and wired for back.
 * Each toolbar step looks up R.id.my_toolbar again and is skipped when it is absent.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.lp.common.core.activity.PolicyActivity
import app.ads.core.AppUtils
import app.locale.RtlUtils
import app.splash.BackClickListener
import jalmevik.bloodpressureapp.bpmonitor.R
import java.lang.reflect.InvocationTargetException

class MyPolicyActivity : PolicyActivity() {

    @SuppressLint("RestrictedApi")
    override fun attachBaseContext(newBase: Context) {
        // The wrapped context replaces newBase, so every resource lookup in this activity goes
        // through what applyLocale returns.
        super.attachBaseContext(RtlUtils.applyLocale(newBase))
    }

    @SuppressLint("ResourceType","RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       findViewById<Toolbar>(R.id.my_toolbar)?.setTitle(R.string.ad_privacy_policy)
        val window = this.window
        if (null != window && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // EMUI version string; stays empty when it can't be read
            var emui = ""
            try {
                // SystemProperties is reached by reflection because it is a hidden class; get is
                // static, so the receiver passed to invoke is ignored.
                @SuppressLint("PrivateApi") val c = Class.forName("android.os.SystemProperties")
                val get = c.getDeclaredMethod("get", String::class.java)
                emui = get.invoke(c, "ro.build.version.emui") as String
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Every value except exactly EmotionUI_3.1, including a failed read, clears
            // translucent status so that the transparent statusBarColor set below takes effect.
            if ("EmotionUI_3.1" != emui) {
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This assignment replaces any earlier visibility flags; the next step ORs the
            // light-status-bar flag onto the result.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.statusBarColor = Color.TRANSPARENT
        }
        findViewById<Toolbar>(R.id.my_toolbar)?.also { toolbar ->
            AppUtils.applyToolbarInset(toolbar)
        }

        val icon = ContextCompat.getDrawable(this, R.drawable.icon_general_back)
        // MULTIPLY tints the back icon by the toolbar text colour; a missing drawable leaves icon
        // null, which clears the navigation icon.
        icon?.setColorFilter(
            ContextCompat.getColor(this, R.color.default_toolbar_text_color),
            PorterDuff.Mode.MULTIPLY
        )
        findViewById<Toolbar>(R.id.my_toolbar)?.navigationIcon = icon

        findViewById<Toolbar>(R.id.my_toolbar)?.setNavigationOnClickListener(BackClickListener(this))

        findViewById<Toolbar>(R.id.my_toolbar)?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.gray_ec, null))
    }

}
