/*
 * Handles a successful upload. It launches a RestoreJob, saves sync status 2 stamped with the
 * current time, copies that time into lastSyncTime, and resumes the waiting coroutine with code 1.
 */
package app.backup.remote;

import app.backup.LoginPrefs;
import app.rate.CoroutineUtils;

import kotlinx.coroutines.GlobalScope;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.coroutines.Continuation;

public final class BackupSuccessListener<TResult> implements OnSuccessListener {
   public final Continuation continuation$inlined;
   public final BackupRepository worker;

   public BackupSuccessListener(Continuation continuation, BackupRepository worker, String path) {
      this.continuation$inlined = continuation;
      this.worker = worker;
   }

   @Override
   public void onSuccess(Object result) {
      // The job is launched without waiting, so it runs alongside the steps below.
      CoroutineUtils.launch$default(GlobalScope.INSTANCE, null, null, new RestoreJob(this, null), 3, null);
      // Mask 2: the time is set to now.
      SyncStatus status = new SyncStatus(2, 0L, 2);
      LoginPrefs prefs = LoginPrefs.instance;
      prefs.saveSyncStatus(status);
      // Reusing status.time keeps the stored status and the last sync time equal.
      prefs.setLastSyncTime(status.time);
      Continuation continuation = this.continuation$inlined;
      // Mask 2 replaces the null message with "".
      continuation.resumeWith(new SyncResult(1, null, 2));
   }
}
