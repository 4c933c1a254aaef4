/*
 * Room DAO for check_in that lists all rows newest first by checkInTimeMillis, inserts replacing
 * any row with the same key, and updates by key.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CheckInDao {
    @Query("SELECT * from check_in order by checkInTimeMillis desc")
    List<CheckInEntity> getAllCheckIns();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCheckIn(CheckInEntity entity);

    @Update
    int updateCheckIn(CheckInEntity checkInEntity);
}
