/*
 * Handles a tap on a row of the song list. The row position indexes songPaths, so that list must
 * hold entries in the same order as the adapter's songTitles. The host must be a
 * VoiceRecordFragmentHorizontal for the cast to succeed, and with no host the tap does nothing.
 */
package db;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import holder.PlayerListenerHolder;

import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the tapped row through the host: releases the host's player, then posts DelayedTask 18 with
 * the row's path.
 */
public final class SongItemClickListener implements AdapterView.OnItemClickListener {
   public final SongSheetFragment owner;

   public SongItemClickListener(SongSheetFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      SongSheetFragment owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      SongPlayerHost host = owner.host;
      if (host != null) {
         String path = owner.songPaths.get(position);
         Intrinsics.checkNotNullExpressionValue(path, "get(...)");
         VoiceRecordFragmentHorizontal fragment = (VoiceRecordFragmentHorizontal) host;
         // Nothing is released or posted when the host fragment has no activity.
         if (fragment.getActivity() != null) {
            try {
               MediaPlayer player = fragment.mediaPlayer;
               if (player != null) {
                  // Any current player is released and cleared along with the shared player
                  // listener before the delayed task starts the new path. A release error is shown
                  // through the host, and the task is still posted.
                  player.release();
                  fragment.mediaPlayer = null;
                  PlayerListenerHolder.setListener(null);
               }
            } catch (Exception e) {
               fragment.showErrorMessage(fragment.getActivity(), String.valueOf(e.getMessage()));
            }

            // new Handler() binds to the looper of the calling thread, here the UI thread that
            // delivers the tap, and runs the task after 100 ms.
            new Handler().postDelayed(new tasks.DelayedTask(fragment, 18, path), 100L);
         }
      }

      if (host != null) {
         String album = owner.songAlbums.get(position);
         Intrinsics.checkNotNullExpressionValue(album, "get(...)");
      }
   }
}
