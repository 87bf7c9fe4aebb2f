/*
 * Holds one shared Job in a static field and declares a callback with success and error methods.
 */
package app.backup.remote;

public final class SyncJobHolder {
   public static kotlinx.coroutines.Job job;

   public interface SyncCallback {
      void onSuccess();

      void onError(Exception error);
   }
}
