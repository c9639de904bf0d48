package wa;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One saved recording: a row of the "audioRecords" Room database and an item of the recordings
 * list. size is the text the list shows before the date; timestamp is epoch milliseconds;
 * selected is the list's selection flag and is not stored.
 */
@Entity(tableName = "audioRecords")
public class RecordItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String path;
    public String size;
    public long timestamp;
    @Ignore
    public boolean selected;

    public RecordItem() {
    }

    @Ignore
    public RecordItem(String name, String path, String size, long timestamp) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.timestamp = timestamp;
    }
}
