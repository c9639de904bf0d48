/*
 * Copies rows from a cursor that is already positioned into the owning SongSheetFragment's three
 * parallel lists. Each row adds its title and its path, with null read as an empty string, plus
 * one empty album entry. The three lists therefore grow by the same count. The cursor must already
 * sit on a valid row before the body runs, because the loop reads first and only then calls
 * moveToNext.
 */
package db;

import android.database.Cursor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class CursorReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Cursor cursor;
   public final int titleIndex;
   public final int pathIndex;
   public final SongSheetFragment owner;

   public CursorReadCoroutine(Cursor cursor, int titleIndex, int pathIndex, SongSheetFragment owner, Continuation continuation) {
      super(2, continuation);
      this.cursor = cursor;
      this.titleIndex = titleIndex;
      this.pathIndex = pathIndex;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke makes a new instance through create and runs its body at once with Unit, so it
      // returns Unit and never a suspension marker.
      CursorReadCoroutine coroutine = (CursorReadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CursorReadCoroutine(cursor, titleIndex, pathIndex, owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Cursor cursor;
      // do-while reads the current row before any move, so the cursor's current position must
      // already be a row when the body starts.
      do {
         int index = titleIndex;
         cursor = this.cursor;
         String title = cursor.getString(index);
         if (title == null) {
            title = "";
         }
         String path = cursor.getString(pathIndex);
         if (path == null) {
            path = "";
         }
         SongSheetFragment fragment = owner;
         fragment.songTitles.add(title);
         fragment.songPaths.add(path);
         // An empty album keeps songAlbums aligned by index with songTitles and songPaths, which
         // row taps read at the same position.
         fragment.songAlbums.add("");
      } while (cursor.moveToNext());
      return Unit.INSTANCE;
   }
}
