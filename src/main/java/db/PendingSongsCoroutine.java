/*
 * A suspend body built over a list of songs and the owning SongSheetFragment, whose songTitles it
 * reads. create passes the same list reference and owner into each new instance, so every run sees
 * the one shared list. With an empty list the body does no work and returns Unit.
 */
package db;

import com.google.android.gms.internal.ads.qe1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingSongsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ArrayList songs;
   public final SongSheetFragment owner;

   public PendingSongsCoroutine(ArrayList songs, SongSheetFragment owner, Continuation continuation) {
      super(2, continuation);
      this.songs = songs;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a fresh instance through create and runs its body immediately with unit.
      PendingSongsCoroutine coroutine = (PendingSongsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PendingSongsCoroutine(songs, owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // throwOnFailure rethrows any failure carried in result before the list is read.
      ResultKt.throwOnFailure(result);
      Iterator iterator = songs.iterator();
      if (iterator.hasNext()) {
         qe1.q(iterator.next());
         ArrayList<String> titles = owner.songTitles;
         throw null;
      }
      return Unit.INSTANCE;
   }
}
