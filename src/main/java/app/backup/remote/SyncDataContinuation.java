/*
 * Holds BackupRepository.syncData's state between suspensions. label records the step to resume
 * at, and the other fields keep the local, backup and remote data and the callback across those
 * steps. invokeSuspend stores the resumed value and re-enters syncData with this same object.
 */
package app.backup.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.zaldadex.workout.login.sync.BaseSyncUserDataWorker",
   f = "BaseSyncUserDataWorker.kt",
   l = {28, 29, 33, 35, 43, 45, 57, 68, 75},
   m = "syncData$suspendImpl"
)
public final class SyncDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object localData;
   public Object backupData;
   public Object remoteData;
   public Object callback;
   public final BackupRepository worker;

   public SyncDataContinuation(BackupRepository worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed.
      this.label |= Integer.MIN_VALUE;
      return BackupRepository.syncData(this.worker, this);
   }
}
