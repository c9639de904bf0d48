package db;

import com.google.android.gms.internal.ads.qe1;

import da.x_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine over the songs list given to loadSongs. With an empty list it returns at once without
 * touching owner.
 */
public final class PendingSongsCoroutine extends p9.g_2 implements u9.p_2 {
   public final ArrayList songs;
   public final SongSheetFragment owner;

   public PendingSongsCoroutine(ArrayList songs, SongSheetFragment owner, n9.e_2 continuation) {
      super(2, continuation);
      this.songs = songs;
      this.owner = owner;
   }

   @Override
   public final Object g(Object scope, Object continuation) {
      // g builds a fresh instance through m and runs its body immediately with unit.
      PendingSongsCoroutine coroutine = (PendingSongsCoroutine) m((x_2) scope, (n9.e_2) continuation);
      k9.h_2 unit = k9.h_2.a;
      coroutine.o(unit);
      return unit;
   }

   @Override
   public final n9.e_2 m(Object value, n9.e_2 continuation) {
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
      return k9.h_2.a;
   }
}
