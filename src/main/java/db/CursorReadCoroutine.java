package db;

import android.database.Cursor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Copies every cursor row into the owner's three song lists, one entry per list per row.
 */
public final class CursorReadCoroutine extends p9.g_2 implements u9.p_2 {
   public final Cursor cursor;
   /**
    * Both indexes come from getColumnIndex; a value of -1 makes getString throw.
    */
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
   public final Object g(Object scope, Object continuation) {
      CursorReadCoroutine coroutine = (CursorReadCoroutine) m((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.o(unit);
      return unit;
   }

   @Override
   public final Continuation m(Object value, Continuation continuation) {
      return new CursorReadCoroutine(cursor, titleIndex, pathIndex, owner, continuation);
   }

   @Override
   public final Object o(Object result) {
      r9.b_2.N(result);
      Cursor cursor;
      // do-while reads the current row before moveToNext. The cursor must already sit on a valid
      // row, because at its start position getString throws.
      do {
         int index = titleIndex;
         cursor = this.cursor;
         String title = cursor.getString(index);
         // Null columns become "" so the lists never hold null.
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
         // Album is always "". The entry keeps songAlbums the same length as songTitles and
         // songPaths, so one index fits all three.
         fragment.songAlbums.add("");
      } while (cursor.moveToNext());
      return Unit.INSTANCE;
   }
}
