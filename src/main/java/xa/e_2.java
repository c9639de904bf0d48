package xa;

/** The open song sheet (db.SongSheetFragment) as r9.b_2.a keeps it: the sheet whose stop icon hides. */
public interface e_2 {
}
