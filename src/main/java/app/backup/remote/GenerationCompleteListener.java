/*
 * Turns a metadata task's completion into a String for a suspended coroutine, and resumes it once
 * each time onComplete runs.
 */
package app.backup.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageMetadata;

import kotlin.coroutines.Continuation;

public final class GenerationCompleteListener<TResult> implements OnCompleteListener<StorageMetadata> {
   public final Continuation continuation$inlined;

   public GenerationCompleteListener(Continuation continuation) {
      this.continuation$inlined = continuation;
   }

   // Resumes with the stored generation, or "" when it is not available.
   @Override
   public final void onComplete(Task<StorageMetadata> task) {
      String generation = "";
      // A failed task, null metadata or a null field all leave generation as "". getResult is
      // called only on success, since it throws for a failed task.
      if (task.isSuccessful()) {
         StorageMetadata metadata = task.getResult();
         if (metadata != null) {
            String value = metadata.e;
            if (value != null) {
               generation = value;
            }
         }
      }

      this.continuation$inlined.resumeWith(generation);
   }
}
