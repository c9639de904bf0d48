package registry;

import callbacks.SettingsCallback;

/** The open instrument screen, set in its onCreate and cleared when it finishes. */
public final class ActivityRegistry {
    public static SettingsCallback currentActivity;

    private ActivityRegistry() {
    }
}
