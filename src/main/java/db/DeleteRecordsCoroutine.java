/*
 * A coroutine body that removes a batch of RecordItem rows from the owner fragment's database,
 * deletes each item's file by its path, and then asks the fragment to redraw its list on the UI
 * thread. create builds instances with the same owner and records, and invoke runs the body
 * synchronously.
 */
package db;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import sound.recorder.widget.db.AppDatabase;

import wa.RecordItem;

/**
 * Deletes the given records' rows from recordDao() and their files from disk, then shows the
 * owner's audioRecords (which no longer hold them) in its list.
 */
public final class DeleteRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecorderFragment owner;
   public final List records;

   public DeleteRecordsCoroutine(RecorderFragment owner, List records, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.records = records;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The body has no suspension point, so its result is dropped and Unit is returned.
      DeleteRecordsCoroutine coroutine = (DeleteRecordsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DeleteRecordsCoroutine(owner, records, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      RecorderFragment fragment = owner;
      AppDatabase database = fragment.db;
      if (database == null) {
         // Mirrors Kotlin lateinit: an unset db throws UninitializedPropertyAccessException naming
         // "db", so the throw null after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("db");
         throw null;
      }
      database.recordDao().delete((RecordItem[]) records.toArray(new RecordItem[0]));
      for (Object record : records) {
         // The rows are already deleted by this point; a file whose delete returns false stays on
         // disk with no row left.
         new File(((RecordItem) record).path).delete();
      }
      FragmentActivity activity = fragment.getActivity();
      // A null activity means the fragment is detached, and then the list is not refreshed.
      if (activity != null) {
         activity.runOnUiThread(fragment::showRecords);
      }
      return Unit.INSTANCE;
   }
}
