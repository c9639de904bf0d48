package db;

/**
 * The recorder widget as the song sheet sees it: the host that plays the tapped songs (callers
 * cast it to VoiceRecordFragmentHorizontal for its player and flags).
 */
public interface SongPlayerHost {
}
