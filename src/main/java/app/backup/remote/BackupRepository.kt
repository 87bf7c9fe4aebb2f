/*
 * Syncs a user's backup with a remote storage object. It reads the object's generation, reuses the
 * local cache file when that generation matches the saved one, and otherwise downloads. It then
 * passes the data through transformRemoteData and uploads the result only when it is non-empty and
 * differs from what was read. Callback-based storage tasks are turned into suspend functions with
 * suspendCoroutine. Each outcome is saved to LoginPrefs as SyncStatus(2) or SyncStatus(3) and
 * returned as SyncResult(1) or SyncResult(2, message). The default transformRemoteData returns its
 * input, so this base class alone never uploads.
 */
package app.backup.remote

import android.content.Context
import android.net.Uri
import app.backup.AuthManager
import app.backup.LoginPrefs
import app.prefs.AppContextHolder
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class BackupRepository {
    /**
     * Holds the last task started by downloadRemoteBackup; nothing in this class resets it.
     */
    var downloadTask: FileDownloadTask? = null
    /**
     * Holds the last task started by uploadMergedData; nothing in this class resets it.
     */
    var uploadTask: UploadTask? = null
    val context: Context = AppContextHolder.getAppContext()

    open suspend fun syncRemoteData(): SyncResult {
        // An empty generation, from a failed metadata request or a missing object, fails the cache
        // check below and forces a download.
        val generation = getRemoteGeneration()
        val remoteData = try {
            // The local cache already holds this generation of the remote backup
            if (generation.isNotEmpty() && LoginPrefs.instance.syncGeneration == generation) {
                readLocalCache()
            } else {
                downloadRemoteBackup(generation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoginPrefs.instance.saveSyncStatus(SyncStatus(3))
            return SyncResult(2, e.message)
        }
        // The transform runs on the IO dispatcher, and a JSONException becomes null so it can be
        // reported as a merge error.
        val mergedData: String? = withContext(Dispatchers.IO) {
            try {
                transformRemoteData(remoteData)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
        if (mergedData == null) {
            LoginPrefs.instance.saveSyncStatus(SyncStatus(3))
            return SyncResult(2, "merge data error")
        }
        if (mergedData.isEmpty()) {
            // Nothing to upload
            val state = SyncStatus(2)
            LoginPrefs.instance.saveSyncStatus(state)
            LoginPrefs.instance.setLastSyncTime(state.time)
            return SyncResult(1)
        }
        // Plain string comparison; for example, a missing remote backup read as "" with a
        // non-empty merge result is uploaded.
        if (mergedData != remoteData) {
            return uploadMergedData(mergedData)
        }
        // Merged data equals the remote data, so no upload is needed
        val state = SyncStatus(2)
        LoginPrefs.instance.saveSyncStatus(state)
        LoginPrefs.instance.setLastSyncTime(state.time)
        return SyncResult(1)
    }

    /**
     * Never fails: a failed metadata request resumes with an empty string instead of an exception.
     */
    private suspend fun getRemoteGeneration(): String = suspendCoroutine { continuation ->
        val storageRef = AuthManager.storageReference.child(AuthManager.getBackupPath())
        storageRef.metadata.addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) task.result?.generation.orEmpty() else "")
        }
    }

    private suspend fun uploadMergedData(mergedData: String): SyncResult = suspendCoroutine { continuation ->
        try {
            // The merged text goes to a local file first because putFile uploads from a file Uri.
            val file = AuthManager.getUserDataFile(context, "merged_backup.json")
            file.writeText(mergedData)
            val storageRef = AuthManager.storageReference.child(AuthManager.getBackupPath())
            val task = storageRef.putFile(Uri.fromFile(file))
            uploadTask = task
            task.addOnSuccessListener {
                val state = SyncStatus(2)
                LoginPrefs.instance.saveSyncStatus(state)
                LoginPrefs.instance.setLastSyncTime(state.time)
                continuation.resume(SyncResult(1))
            }
            task.addOnFailureListener {
                it.printStackTrace()
                LoginPrefs.instance.saveSyncStatus(SyncStatus(3))
                continuation.resume(SyncResult(2, it.message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoginPrefs.instance.saveSyncStatus(SyncStatus(3))
            continuation.resume(SyncResult(2, e.message))
        }
    }

    /**
     * Resumes once, with the file text on success, with "" when the object does not exist, or with
     * SyncException on any other failure.
     */
    suspend fun downloadRemoteBackup(generation: String): String = suspendCoroutine { continuation ->
        try {
            val storageRef = AuthManager.storageReference.child(AuthManager.getBackupPath())
            val localFile = AuthManager.getUserDataFile(context, "remote_backup.json")
            val task = storageRef.getFile(localFile)
            downloadTask = task
            task.addOnSuccessListener {
                val data = localFile.readText()
                // Recorded only after a successful read, so a later sync with the same generation
                // can use readLocalCache instead of downloading.
                LoginPrefs.instance.syncGeneration = generation
                continuation.resume(data)
            }
            task.addOnFailureListener {
                // A missing remote backup counts as empty data
                if (it is StorageException && it.errorCode == StorageException.ERROR_OBJECT_NOT_FOUND) {
                    continuation.resume("")
                } else {
                    continuation.resumeWithException(SyncException("getFirebaseBackup error"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(SyncException("getFirebaseBackup error"))
        }
    }

    /**
     * Reads the file that downloadRemoteBackup last wrote and resumes immediately, because no
     * asynchronous work is involved.
     */
    suspend fun readLocalCache(): String = suspendCoroutine { continuation ->
        try {
            val data = AuthManager.getUserDataFile(context, "remote_backup.json").readText()
            continuation.resume(data)
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(SyncException("getRemoteDataFromLocalCache error"))
        }
    }

    /**
     * Syncs and logs the outcome; a failed sync is thrown as SyncException.
     */
    suspend fun doOptimizedSyncBackup(context: Context) {
        // Any error passed to onError is kept here and thrown once syncUserData returns; onSuccess
        // leaves it null.
        var failure: Exception? = null
        SyncUserDataCoroutine(this, context, object : SyncJobHolder.SyncCallback {
            override fun onSuccess() {}

            override fun onError(error: Exception) {
                failure = error
            }
        }).syncUserData()
        failure?.let { throw it }
    }

    /**
     * An override that returns "" ends the sync as successful without uploading, and one that
     * throws JSONException ends it with "merge data error".
     */
    @Throws(JSONException::class)
    open fun transformRemoteData(remoteData: String): String {
        return remoteData
    }
}
