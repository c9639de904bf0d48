package callbacks;

/** The open instrument screen (MainActivity) as registry.ActivityRegistry keeps it. */
public interface SettingsCallback {
}
