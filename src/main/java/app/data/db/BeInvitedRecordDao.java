/*
 * Room DAO for be_invited_record that reads the row with the greatest lastModified (null if there
 * are none), inserts with replace on key conflict, and updates by key.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface BeInvitedRecordDao {
    @Query("SELECT * from be_invited_record order by lastModified desc limit 1")
    BeInvitedRecordEntity getLatestRecord();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecord(BeInvitedRecordEntity entity);

    @Update
    int updateRecord(BeInvitedRecordEntity beInvitedRecordEntity);
}
