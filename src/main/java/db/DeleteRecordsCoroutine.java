package db;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import sound.recorder.widget.db.AppDatabase;

import wa.RecordItem;

/**
 * Deletes the given records' rows from recordDao() and their files from disk, then shows the
 * owner's audioRecords (which no longer hold them) in its list.
 */
public final class DeleteRecordsCoroutine extends p9.g_2 implements u9.p_2 {
   public final RecorderFragment owner;
   public final List records;

   public DeleteRecordsCoroutine(RecorderFragment owner, List records, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.records = records;
   }

   @Override
   public final Object g(Object scope, Object continuation) {
      DeleteRecordsCoroutine coroutine = (DeleteRecordsCoroutine) m((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.o(unit);
      return unit;
   }

   @Override
   public final Continuation m(Object value, Continuation continuation) {
      return new DeleteRecordsCoroutine(owner, records, continuation);
   }

   @Override
   public final Object o(Object result) {
      r9.b_2.N(result);
      RecorderFragment fragment = owner;
      AppDatabase database = fragment.db;
      if (database == null) {
         q9.b_2.S("db");
         throw null;
      }
      database.recordDao().delete((RecordItem[]) records.toArray(new RecordItem[0]));
      for (Object record : records) {
         new File(((RecordItem) record).path).delete();
      }
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         activity.runOnUiThread(fragment::showRecords);
      }
      return Unit.INSTANCE;
   }
}
