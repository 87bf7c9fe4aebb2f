/*
 * Writes one diagnostic line to the ErrorLogFile log. The line notes missing Firebase options, a
 * still-locked user, and how many running processes share ErrorLogFile's process name. The append
 * locks ErrorLogFile.INSTANCE, and any Throwable is swallowed, so a failed dump writes nothing.
 */
package app.diag

import android.app.ActivityManager
import android.content.Context
import androidx.core.os.UserManagerCompat
import com.google.firebase.FirebaseOptions

class LogDumpTask(val context: Context):Runnable {

    override fun run() {
        try {
            val errBuf = StringBuffer()

            val options = FirebaseOptions.fromResource(context)
            if(options == null){
                errBuf.append("Options is null")
            }

            val inCUD = UserManagerCompat.isUserUnlocked(context)

            if(!inCUD){
                errBuf.append(",").append("inDirectBoot")
            }

            val actM = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val proList = actM.runningAppProcesses
            val pName = app.diag.ErrorLogFile.getProcessName(app.diag.ErrorLogFile.INSTANCE)
            // A null process list counts as 0; with options present, an unlocked user and two
            // matching processes the line is ",pidCount=2".
            val prCount = proList?.let {
                it.count {
                    it != null && it.processName == pName
                }
            }?:0

            // The line break ends this dump's line, so dumps of later runs stay apart.
            errBuf.append(",").append("pidCount=$prCount").append("\n")

            val content = errBuf.toString()
            synchronized(app.diag.ErrorLogFile.INSTANCE) {
                // If getLogFile returns null, the !! throws, and the catch below drops the dump.
                app.diag.ErrorLogFile.INSTANCE.getLogFile(context)!!.appendText(content)
            }
        }catch (e:Throwable){
        }
    }
}
