package holder;

import callbacks.PlaybackCallback;

/** The open instrument screen, set in its onCreate and cleared when it finishes. */
public final class ActivityHolder {
    public static PlaybackCallback activity;

    private ActivityHolder() {
    }
}
