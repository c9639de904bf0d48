/*
 * Handles the two buttons of the song sheet by action code. Code 0 stops playback in the host and
 * hides the stop icon, and any other code removes the sheet from its activity. SongSheetFragment
 * wires 0 to the stop icon and 1 to the close button.
 */
package db;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import holder.ActivityHolder;
import holder.PlayerListenerHolder;

import shaker.kecrekan.instrument.MainActivity;

import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;
import kotlin.jvm.internal.Intrinsics;

public final class SongSheetClickListener implements View.OnClickListener {
   public final int action;
   public final SongSheetFragment owner;

   public SongSheetClickListener(SongSheetFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      SongSheetFragment owner = this.owner;
      switch (action) {
         case 0: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            SongPlayerHost host = owner.host;
            if (host != null) {
               // The host must be a VoiceRecordFragmentHorizontal for this cast to succeed. With
               // no host, activity or player, playback is left alone, but the icon is still hidden
               // below.
               VoiceRecordFragmentHorizontal fragment = (VoiceRecordFragmentHorizontal) host;
               if (fragment.getActivity() != null) {
                  MediaPlayer player = fragment.mediaPlayer;
                  if (player != null) {
                     try {
                        // stop, reset and release run in that order, then the host's player fields
                        // are cleared so later code sees no active or playing player. If any call
                        // throws, the remaining steps are skipped and the message is shown through
                        // the host.
                        player.stop();
                        player.reset();
                        player.release();
                        fragment.mediaPlayer = null;
                        fragment.isPlayerActive = false;
                        fragment.isPlaying = false;
                        PlayerListenerHolder.setListener(null);
                        // When a shared activity is registered, it is cast to MainActivity so its
                        // rotation can be stopped.
                        callbacks.PlaybackCallback listener = ActivityHolder.activity;
                        if (listener != null) {
                           ((MainActivity) listener).stopRotation();
                        }
                     } catch (IllegalStateException e) {
                        fragment.showErrorMessage(fragment.getActivity(), String.valueOf(e.getMessage()));
                     } catch (Exception e) {
                        fragment.showErrorMessage(fragment.getActivity(), String.valueOf(e.getMessage()));
                     }
                  }
               }
            }

            // hideStopIcon runs whether or not a player existed or stopping it failed.
            owner.hideStopIcon();
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            FragmentActivity activity = owner.getActivity();
            // When getActivity() returns null the sheet is left in place.
            if (activity != null) {
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               if (fragmentManager != null) {
                  // Removes this sheet from its activity.
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.remove(owner);
                  // commit schedules the removal on the fragment manager; it does not run it at
                  // once.
                  transaction.commit();
               }
            }
            return;
         }
      }
   }
}
