/*
 * Loads every stored record from the owning RecorderFragment's database and replaces the
 * fragment's audioRecords list with the result. invoke builds a fresh instance through create and
 * runs the body at once with Unit. The fragment's db must be assigned before the body runs, or the
 * Kotlin uninitialized-property exception naming db is thrown.
 */
package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import sound.recorder.widget.db.AppDatabase;

public final class LoadRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecorderFragment owner;

   public LoadRecordsCoroutine(RecorderFragment owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      LoadRecordsCoroutine coroutine = (LoadRecordsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new LoadRecordsCoroutine(owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      RecorderFragment fragment = owner;
      AppDatabase database = fragment.db;
      if (database == null) {
         Intrinsics.throwUninitializedPropertyAccessException("db");
         throw null;
      }
      // The list from getAll replaces audioRecords as a whole, and no adapter is notified in this
      // body.
      fragment.audioRecords = database.recordDao().getAll();
      return Unit.INSTANCE;
   }
}
