package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

import recorder.loading.LoadAudioRecordsCoroutineKt;

/** Runs owner.loadAudioRecords(): the rows are read in the background, then shown. */
public final class ShowRecordsCoroutine extends p9.g_2 implements u9.p_2 {
   public final RecorderFragment owner;
   private int label;

   public ShowRecordsCoroutine(RecorderFragment owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object g(Object scope, Object continuation) {
      return ((ShowRecordsCoroutine) m((CoroutineScope) scope, (Continuation) continuation)).o(Unit.INSTANCE);
   }

   @Override
   public final Continuation m(Object value, Continuation continuation) {
      return new ShowRecordsCoroutine(owner, continuation);
   }

   @Override
   public final Object o(Object result) {
      r9.b_2.N(result);
      if (label == 0) {
         label = 1;
         Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
         if (LoadAudioRecordsCoroutineKt.loadAudioRecords(owner, this) == suspended) {
            return suspended;
         }
      }
      return Unit.INSTANCE;
   }
}
