/*
 * Declares Room access to persistable_record: insert-or-replace, update by id, and a read of the
 * highest-id row.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface PersistableRecordDao {
    /**
     * Inserting with an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertPersistableRecord(PersistableRecordEntity persistableRecord);

    /**
     * Returns the number of rows changed, 0 when no row has the entity's id.
     */
    @Update
    int updatePersistableRecord(PersistableRecordEntity record);

    @Query("SELECT * FROM persistable_record ORDER BY id DESC limit 1")
    PersistableRecordEntity getLatestPersistableRecord();
}
