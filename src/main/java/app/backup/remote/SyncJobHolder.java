package app.backup.remote;

/**
 * The sync job shared across the app.
 */
public final class SyncJobHolder {
   public static g.a.t0 job;

   public interface SyncCallback {
      void onSuccess();

      void onError(Exception error);
   }
}
