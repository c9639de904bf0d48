package callbacks;

/**
 * The open instrument screen (MainActivity) as holder.ActivityHolder keeps it: the screen whose
 * rotating "playing" icon stops with the song (callers cast it to MainActivity for stopRotation).
 */
public interface PlaybackCallback {
}
