/*
 * Fills a song sheet from its MediaStore cursor by running two nested coroutines in line and then
 * posting the sheet's bindAdapter to the main thread. titleIndex and pathIndex are passed on to
 * the row reader, and songs goes to the pending step. Both nested coroutines get this coroutine as
 * their continuation.
 */
package db;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Reads the sheet's MediaStore cursor: from its first row (when it has one) CursorReadCoroutine
 * fills the song lists, PendingSongsCoroutine runs over songs, then bindAdapter shows the titles
 * on the main thread.
 */
public final class LoadSongsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Cursor cursor;
   public final SongSheetFragment owner;
   public final ArrayList<Object> songs;
   public final int titleIndex;
   public final int pathIndex;
   public Object scope;

   public LoadSongsCoroutine(Cursor cursor, SongSheetFragment owner, ArrayList<Object> songs, int titleIndex, int pathIndex, Continuation continuation) {
      super(2, continuation);
      this.cursor = cursor;
      this.owner = owner;
      this.songs = songs;
      this.titleIndex = titleIndex;
      this.pathIndex = pathIndex;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LoadSongsCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      LoadSongsCoroutine coroutine = new LoadSongsCoroutine(cursor, owner, songs, titleIndex, pathIndex, continuation);
      // Kept so that invokeSuspend can pass the caller's scope to both nested coroutines.
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // An empty cursor has no first row, so reading is skipped, but the pending step and the
      // binding still run.
      if (cursor.moveToFirst()) {
         new CursorReadCoroutine(cursor, titleIndex, pathIndex, owner, null).invoke(scope, this);
      }
      new PendingSongsCoroutine(songs, owner, null).invoke(scope, this);
      // Posted through the main looper because the adapter must be bound on the UI thread; it runs
      // after the main thread's queued work, not now.
      new Handler(Looper.getMainLooper()).post(() -> SongSheetFragment.bindAdapter(owner));
      return Unit.INSTANCE;
   }
}
