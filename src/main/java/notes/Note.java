package notes;

import com.google.gson.annotations.SerializedName;

/**
 * One note: the row id, the note text (or, as stored, the note's JSON), the row's timestamp and
 * the title. The JSON written for the "note" column uses the same names.
 */
public final class Note {
    @SerializedName("id")
    public int id;
    @SerializedName("note")
    public String note;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("title")
    public String title;
}
