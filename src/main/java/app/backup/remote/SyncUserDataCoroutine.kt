/*
 * Fetches remote user data on the IO dispatcher, then reports the result through analytics and an
 * optional callback. If the calling coroutine was cancelled during the fetch, nothing is logged or
 * reported. Result code 1 means success and code 2 failure; any other code is ignored.
 */
package app.backup.remote

import android.content.Context
import app.ads.core.AppUtils
import app.backup.AuthManager
import app.backup.LoginType
import app.prefs.AppContextHolder
import app.backup.LoginPrefs
import analytics.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class  SyncUserDataCoroutine(
    private val repository: BackupRepository,
    private val context: Context,
    private val callback: SyncJobHolder.SyncCallback?) {
    suspend fun syncUserData() {
        val result = withContext(Dispatchers.IO) { repository.syncRemoteData() }
        // A missing Job counts as still active
        if (coroutineContext[Job]?.isActive == false) return
        when (result.code) {
            1->{
                val fireAuth = AuthManager.auth
                var loginChannel = LoginType.GOOGLE
                try {
                    // valueOf throws for a stored name that matches no LoginType, so the catch
                    // falls back to GOOGLE.
                    loginChannel = LoginType.valueOf(LoginPrefs.instance.loginType)

                } catch ( e:Exception) {
                  e.printStackTrace()
                  loginChannel = LoginType.GOOGLE
                }

                // The label reads like GOOGLE->123, or GOOGLE->-1 when the package info or its
                // version code is null.
                EventLogger.logSelectContent(
                    AppContextHolder.getAppContext(),
                    "account_sync_success",
                    "$loginChannel->${ AppUtils.getPackageInfo(context!!, context!!.packageName, 0)?.versionCode?:"-1"}")
                callback?.onSuccess()
            }
            2->{
                EventLogger.logSelectContent(
                    AppContextHolder.getAppContext(),
                    "account_sync_fail",
                    result.message.toString())
                callback?.onError(SyncException(result.message))
            }


        }
    }
}
