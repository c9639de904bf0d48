package holder;

/** The open song sheet (db.SongSheetFragment) whose stop icon the widget hides; null when none. */
public final class StopIconHolder {
    public static Object listener;

    private StopIconHolder() {
    }
}
