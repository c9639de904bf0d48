package r9;

/** The open song sheet (db.SongSheetFragment) whose stop icon the widget hides; null when none. */
public final class b_2 {
    public static Object a;

    private b_2() {
    }
}
