package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import sound.recorder.widget.db.AppDatabase;

/**
 * Replaces owner's audioRecords with every row from recordDao().getAll().
 */
public final class LoadRecordsCoroutine extends p9.g_2 implements u9.p_2 {
   public final RecorderFragment owner;

   public LoadRecordsCoroutine(RecorderFragment owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object g(Object scope, Object continuation) {
      LoadRecordsCoroutine coroutine = (LoadRecordsCoroutine) m((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.o(unit);
      return unit;
   }

   @Override
   public final Continuation m(Object value, Continuation continuation) {
      return new LoadRecordsCoroutine(owner, continuation);
   }

   @Override
   public final Object o(Object result) {
      r9.b_2.N(result);
      RecorderFragment fragment = owner;
      AppDatabase database = fragment.db;
      // db must be set before this coroutine runs; a null db ends in a throw.
      if (database == null) {
         q9.b_2.S("db");
         throw null;
      }
      // The whole list is replaced, not merged with the current one.
      fragment.audioRecords = database.recordDao().getAll();
      return Unit.INSTANCE;
   }
}
