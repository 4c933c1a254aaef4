/*
 * Declares the Room reads and writes on the message table: per-session lists in stored or reverse
 * id order, lookup by id, the highest-id row, batch update and delete, and single insert.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MessageDao {
    @Query("SELECT * FROM message WHERE sessionId = :sessionId")
    List<MessageEntity> getMessagesBySessionId(long sessionId);

    @Query("SELECT * FROM message WHERE sessionId = :sessionId ORDER BY id DESC")
    List<MessageEntity> getMessagesBySessionIdDesc(long sessionId);

    @Update
    void updateMessages(MessageEntity... messages);

    /**
     * Returns the row with the largest id, or null when the table is empty.
     */
    @Query("SELECT * FROM message ORDER BY id DESC limit 1")
    MessageEntity getLatestMessage();

    @Delete
    int deleteMessages(MessageEntity... messages);

    @Insert
    long insertMessage(MessageEntity message);

    @Query("DELETE FROM message WHERE sessionId = :sessionId")
    int deleteMessagesBySessionId(long sessionId);

    @Query("SELECT * FROM message WHERE id = :id")
    MessageEntity getMessageById(long id);
}
