package db;

import com.google.android.gms.internal.ads.qe1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine over the songs list given to loadSongs. With an empty list it returns at once without
 * touching owner.
 */
public final class PendingSongsCoroutine extends p9.g_2 implements u9.p_2 {
   public final ArrayList songs;
   public final SongSheetFragment owner;

   public PendingSongsCoroutine(ArrayList songs, SongSheetFragment owner, Continuation continuation) {
      super(2, continuation);
      this.songs = songs;
      this.owner = owner;
   }

   @Override
   public final Object g(Object scope, Object continuation) {
      // g builds a fresh instance through m and runs its body immediately with unit.
      PendingSongsCoroutine coroutine = (PendingSongsCoroutine) m((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.o(unit);
      return unit;
   }

   @Override
   public final Continuation m(Object value, Continuation continuation) {
      return new PendingSongsCoroutine(songs, owner, continuation);
   }

   @Override
   public final Object o(Object result) {
      r9.b_2.N(result);
      Iterator iterator = songs.iterator();
      if (iterator.hasNext()) {
         qe1.q(iterator.next());
         ArrayList<String> titles = owner.songTitles;
         throw null;
      }
      return Unit.INSTANCE;
   }
}
