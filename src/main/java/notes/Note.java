package notes;

import com.google.gson.annotations.SerializedName;

/**
 * One note. a is the row id, b the note text (or, as stored, the note's JSON), c the row's
 * timestamp, d the title. The JSON written for the "note" column uses the readable names.
 */
public final class Note {
    @SerializedName("id")
    public int a;
    @SerializedName("note")
    public String b;
    @SerializedName("timestamp")
    public String c;
    @SerializedName("title")
    public String d;

    public String getNote() {
        return b;
    }

    public String getTitle() {
        return d;
    }
}
