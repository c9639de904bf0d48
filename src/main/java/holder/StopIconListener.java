package holder;

/** The open song sheet (db.SongSheetFragment) as StopIconHolder.listener keeps it: the sheet whose stop icon hides. */
public interface StopIconListener {
}
