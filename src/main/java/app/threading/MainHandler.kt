/*
 * Creates a Handler on the main looper, asynchronous where the platform allows, and wraps it in a
 * HandlerContext exposed as mainDispatcher.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

class MainHandler {

    companion object {
        /**
         * Null when building the handler or the context throws; reflection errors from
         * createHandler end up here.
         */
        val mainDispatcher: HandlerDispatcher? = try {
            HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        } catch (e: Throwable) {
            null
        }

        @JvmStatic
        @VisibleForTesting
        fun createHandler(looper: Looper?, async: Boolean): Handler {
            if (async) {
                // On API 28 and later, Handler.createAsync is called through reflection. Older
                // versions try the three-argument constructor and fall back to a plain Handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val createAsyncMethod =
                        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    return createAsyncMethod.invoke(null, looper) as Handler
                }
                try {
                    // Hidden (Looper, Callback, async) constructor on older platforms
                    val constructor: Constructor<*> = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                    return constructor.newInstance(
                        looper,
                        null,
                        true
                    ) as Handler
                } catch (ignored: NoSuchMethodException) {
                }
            }
            // Reached when async is false or the reflective constructor does not exist.
            return Handler(looper)
        }

    }
}
