package media;

import android.media.MediaPlayer;

import db.SongSheetFragment;

import holder.ActivityHolder;
import holder.StopIconHolder;

import shaker.kecrekan.instrument.MainActivity;

/** Keeps the "playing" signs in step with the song player. */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /**
     * After the song player was paused: the open song sheet hides its stop icon and the instrument
     * screen stops spinning its playing icon.
     */
    public static void onPlayerPaused(MediaPlayer player) {
        Object sheet = StopIconHolder.listener;
        if (sheet != null) {
            ((SongSheetFragment) sheet).hideStopIcon();
        }
        if (ActivityHolder.activity != null) {
            ((MainActivity) ActivityHolder.activity).stopRotation();
        }
    }
}
