/*
 * Starts a backup sync of the logged-in user's data, and reports each outcome to a SyncListener.
 * syncUserData checks login, thread and network in that order. A failed network or login check
 * saves SyncStatus(3) and calls onError. Otherwise it cancels the earlier job and any
 * remote_backup.json transfers, saves SyncStatus(1) and calls onFinish. It then creates
 * UserRecordSync by reflection and runs its doOptimizedSyncBackup in a coroutine. That job is
 * stored in SyncJobHolder so the next call can cancel it.
 */
package app.account.menu

import android.content.Context
import android.os.Looper
import app.backup.AuthManager
import app.backup.LoginPrefs
import app.backup.remote.BackupRepository
import app.backup.remote.SyncException
import app.backup.remote.SyncJobHolder
import app.backup.remote.SyncStatus
import analytics.EventLogger
import ui.rows.BaseRowItem
import app.prefs.AppContextHolder
import ads.util.AdUtils
import app.error.NetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncUserDataTask(itemTv:Int):BaseRowItem(itemTv) {
    var email: String? = ""
    var photoUrl: String? = null
    var defaultPhoto: Int = 0
    var userId: String = ""
        set(value) {

            field = value
        }
    var retryCount = 0

    /**
     * Read once from AuthManager when the item is built; syncUserData saves statuses through
     * LoginPrefs and never assigns this field.
     */
    var syncResult :SyncStatus = AuthManager.getSyncStatus()

    fun syncUserData(context: Context) {
        val syncListener = SyncListener()

        // With no logged-in user the method returns at once: no status is saved and no listener
        // callback runs.
        if (AuthManager.isLoggedIn()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // This check runs before anything else is touched, so a call from another thread
                // throws and changes no status.
                throw SyncException("please call syncUserData in main thread!!")
            }

            var canContinue = false

            if (AdUtils.isNetworkConnected(context)) {
                canContinue = true
            } else {
                canContinue = false
                LoginPrefs.instance.saveSyncStatus(SyncStatus(3))
                syncListener.onError(NetworkException(null, 1))
            }

            if (canContinue) {
                if (AuthManager.isLoggedIn()) {
                    EventLogger.logSelectContent(AppContextHolder.getAppContext(), "account_sync_start", "")
                } else {
                    canContinue = false
                    LoginPrefs.instance.saveSyncStatus(SyncStatus(3))
                    syncListener.onError(SyncException("can't sync without a login user"))
                }
            }

            if (canContinue) {
                // A new call replaces the running sync, so two backups never stay active together
                // through this holder.
                SyncJobHolder.job?.cancel()

                // cancel previous downloads of remote_backup.json
                AuthManager.storageReference.activeDownloadTasks.forEach {
                    val name = it.snapshot.storage.name
                    if (name.isNotEmpty() && name == "remote_backup.json") {
                        it.cancel()
                    }
                }

                // cancel previous uploads of remote_backup.json
                AuthManager.storageReference.activeUploadTasks.forEach {
                    val name = it.snapshot.storage.name
                    if (name.isNotEmpty() && name == "remote_backup.json") {
                        it.cancel()
                    }
                }

                // update sync status
                LoginPrefs.instance.saveSyncStatus(SyncStatus(1))
                syncListener.onFinish()

                val scopeCls = UserRecordSync::class.java.name
                // Any failure here, such as the class not being a BackupRepository or lacking a
                // no-argument constructor, is printed and turned into null, which leads to the
                // "can't get worker instance" error.
                val dataUpdater:BackupRepository? = try {
                    val cls = Class.forName(scopeCls)
                    val pClz = cls.asSubclass(BackupRepository::class.java)
                    val const = pClz.getDeclaredConstructor()
                    val dUp = const.newInstance()
                    dUp as BackupRepository
                }catch (t:Throwable){
                    t.printStackTrace()
                    null
                }
                if(dataUpdater != null) {
                    // The job runs on the main dispatcher; only a SyncException is passed to
                    // onError, and other exceptions leave the coroutine without a listener call.
                    SyncJobHolder.job = GlobalScope.launch(Dispatchers.Main){
                        try {
                            dataUpdater.doOptimizedSyncBackup(context)
                            // Reached only when doOptimizedSyncBackup returns normally.
                            syncListener.onSuccess()
                        } catch (exception: SyncException) {
                            syncListener.onError(exception)
                        }
                    }
                }else{
                    syncListener.onError(SyncException("can't get worker instance"))
                }
            }
        }
    }
}
