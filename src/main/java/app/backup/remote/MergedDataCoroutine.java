/*
 * Wraps worker.transformRemoteData(userId) as a suspend block that returns a String or null.
 * create copies worker and userId into a new instance for each start and stores the given scope.
 * invoke then runs that instance at once with Unit. The body has no suspension point, so one
 * invokeSuspend call runs it to the end.
 */
package app.backup.remote;

import app.rate.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.zaldadex.workout.login.sync.BaseSyncUserDataWorker$syncData$mergedData$1",
   f = "BaseSyncUserDataWorker.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MergedDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
   public CoroutineScope scope;
   public final BackupRepository worker;
   public final String userId;

   public MergedDataCoroutine(BackupRepository worker, String userId, Continuation completion) {
      // Arity 2 matches Function2: a scope plus the continuation.
      super(2, completion);
      this.worker = worker;
      this.userId = userId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      MergedDataCoroutine coroutine = new MergedDataCoroutine(this.worker, this.userId, completion);
      coroutine.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((MergedDataCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Returns the transformed remote data, or null when that fails.
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if result carries a failure; on the first start result is Unit.
      CoroutineUtils.throwOnFailure(result);

      String merged;
      try {
         // Any Exception is printed and becomes null, so callers must check for null rather than
         // catch. An Error still propagates.
         merged = this.worker.transformRemoteData(this.userId);
      } catch (Exception e) {
         e.printStackTrace();
         merged = null;
      }

      return merged;
   }
}
