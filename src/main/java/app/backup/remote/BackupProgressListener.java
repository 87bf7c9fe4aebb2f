/*
 * Reports upload progress. Each snapshot gives a fraction, computed as a float so integer division
 * cannot truncate it to 0. A new PrepareJob is then launched in GlobalScope with this listener and
 * that fraction, so the fraction is handled outside the progress callback.
 */
package app.backup.remote;

import app.rate.CoroutineUtils;

import kotlinx.coroutines.GlobalScope;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import kotlin.coroutines.Continuation;

public final class BackupProgressListener<ProgressT> implements OnProgressListener {
   public final Continuation continuation$inlined;
   public final BackupRepository worker;

   public BackupProgressListener(Continuation continuation, BackupRepository worker, String path) {
      this.continuation$inlined = continuation;
      this.worker = worker;
   }

   @Override
   public void onProgress(Object value) {
      UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) value;
      // Fraction of the upload done so far.
      float progress = snapshot.c / (snapshot.this$0$.n * 1.0F);
      // Each progress event starts a separate coroutine, with none kept or awaited.
      CoroutineUtils.launch$default(GlobalScope.INSTANCE, null, null, new PrepareJob(this, progress, null), 3, null);
   }
}
