package sound.recorder.widget.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import wa.RecordItem;

/** The recordings database, opened as "audioRecords" with Room.databaseBuilder. */
@Database(entities = {RecordItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract RecordDao recordDao();
}
