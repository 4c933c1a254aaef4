/*
 * Room DAO for invitation_reward that lists all rows by ascending id, updates by key returning
 * rows changed, and inserts replacing any row with the same key.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface InvitationRewardDao {
    @Query("SELECT * from invitation_reward order by id asc")
    List<InvitationRewardEntity> getAllRewards();

    @Update
    int updateReward(InvitationRewardEntity rewardEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReward(InvitationRewardEntity entity);
}
