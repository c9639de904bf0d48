package tasks;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.Locale;

import holder.ActivityHolder;

import shaker.kecrekan.instrument.BeforeSplashScreen;
import shaker.kecrekan.instrument.MainActivity;

import snackbar.RecordActionListener;

import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

import util.Checks;

/**
 * The app's posted Runnables in one class; kind picks the body, and owner must be the type that
 * kind expects or the cast in run fails.
 * 17: splash, starts the fade (arg) on the splash content.
 * 19: splash, the pending task that opens Home.
 * 20: instrument screen, loads the interstitial once the screen is up.
 * 5: recorder widget, the recording timer.
 * 18: recorder widget, plays the song sheet's tapped song (arg, its path).
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;
    /** Kind 5: the seconds the timer shows on its next tick. */
    public int seconds;

    public DelayedTask(int kind, Object owner) {
        this(owner, kind, null);
    }

    public DelayedTask(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // Shows the recording time, then ticks again a second later while isTimerRunning
                // is set (pausing or stopping clears it and the pending tick).
                VoiceRecordFragmentHorizontal fragment = (VoiceRecordFragmentHorizontal) owner;
                if (fragment.isTimerRunning && fragment.binding != null) {
                    fragment.binding.timerView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                    seconds++;
                    fragment.timerHandler.postDelayed(this, 1000);
                }
                return;
            }
            case 17: {
                BeforeSplashScreen activity = (BeforeSplashScreen) owner;
                if (activity.binding != null) {
                    activity.binding.root.startAnimation((Animation) arg);
                }
                return;
            }
            case 19:
                ((BeforeSplashScreen) owner).openHome();
                return;
            case 20:
                ((MainActivity) owner).loadInterstitialAd();
                return;
            case 18: {
                // Plays the tapped song (arg, its path) in the widget's player at its volume level.
                // The instrument screen's stop icon shows and spins; a tap on it pauses the song.
                VoiceRecordFragmentHorizontal fragment = (VoiceRecordFragmentHorizontal) owner;
                try {
                    MediaPlayer player = new MediaPlayer();
                    fragment.mediaPlayer = player;
                    player.setDataSource((String) arg);
                    player.prepare();
                    Float volume = fragment.volumeLevel;
                    if (volume != null) {
                        player.setVolume(volume, volume);
                    }
                    player.start();
                    fragment.isPlaying = true;
                    fragment.isPlayerActive = true;
                    Checks.playerHost = fragment;
                    MainActivity activity = (MainActivity) ActivityHolder.activity;
                    if (activity != null && activity.binding != null) {
                        ImageView stopIcon = activity.binding.ivStop;
                        stopIcon.setVisibility(View.VISIBLE);
                        stopIcon.startAnimation(activity.rotateAnimation);
                        stopIcon.setOnClickListener(new RecordActionListener(player, 1, activity));
                    }
                } catch (Exception e) {
                    fragment.showErrorMessage(fragment.getActivity(), String.valueOf(e.getMessage()));
                }
                return;
            }
            default:
                return;
        }
    }
}
