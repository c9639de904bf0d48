/*
 * A two-state coroutine body around loadAudioRecords(owner, this). label records whether the call
 * was already made, so a resume after suspension finishes without calling it again. invoke builds
 * a fresh instance and starts it.
 */
package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import recorder.loading.LoadAudioRecordsCoroutineKt;

/** Runs owner.loadAudioRecords(): the rows are read in the background, then shown. */
public final class ShowRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecorderFragment owner;
   private int label;

   public ShowRecordsCoroutine(RecorderFragment owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ShowRecordsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShowRecordsCoroutine(owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (label == 0) {
         // Set before the call, so that when loadAudioRecords resumes this coroutine,
         // invokeSuspend skips straight to returning Unit.
         label = 1;
         Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
         if (LoadAudioRecordsCoroutineKt.loadAudioRecords(owner, this) == suspended) {
            // Returning the marker tells the caller the coroutine suspended. The result later
            // arrives through invokeSuspend, where throwOnFailure rethrows any failure.
            return suspended;
         }
      }
      return Unit.INSTANCE;
   }
}
