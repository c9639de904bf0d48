package appcontext;

import callbacks.ActivityCallback;

/** The open instrument screen, set in its onCreate and cleared when it finishes. */
public final class AppContextHolder {
    public static ActivityCallback activity;

    private AppContextHolder() {
    }
}
