package sound.recorder.widget.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import wa.RecordItem;

/** The recordings table: every row, add rows, remove rows (matched by id). */
@Dao
public interface RecordDao {
    @Query("SELECT * FROM audioRecords")
    List<RecordItem> getAll();

    @Insert
    void insert(RecordItem... records);

    @Delete
    void delete(RecordItem... records);
}
