/*
 * Handles a failed upload. It saves sync status 3, stamped with the current time through mask 2,
 * for the current user. It then resumes the waiting coroutine with SyncResult code 2 and the
 * error's message.
 */
package app.backup.remote;

import app.backup.LoginPrefs;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.coroutines.Continuation;

public final class BackupFailureListener implements OnFailureListener {
   public final Continuation continuation$inlined;

   public BackupFailureListener(Continuation continuation, BackupRepository worker, String path) {
      this.continuation$inlined = continuation;
   }

   @Override
   public final void onFailure(Exception error) {
      LoginPrefs.instance.saveSyncStatus(new SyncStatus(3, 0L, 2));
      Continuation continuation = this.continuation$inlined;
      String message = error.getMessage();
      continuation.resumeWith(new SyncResult(2, message, null));
   }
}
