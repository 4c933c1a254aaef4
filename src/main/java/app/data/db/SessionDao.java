/*
 * Declares Room access to session rows, where showIn is a bit set. Bit 1 marks chat sessions and
 * bit 2 marks history sessions, so a row with showIn 3 appears in both lists, each ordered by
 * lastModified, newest first.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

import java.util.List;

@Dao
public interface SessionDao {
    /**
     * Inserting a session whose id exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSession(SessionEntity session);

    @Update
    int updateSession(SessionEntity session);

    /**
     * Row with the largest id, or null when the table is empty.
     */
    @Query("SELECT * FROM session ORDER BY id DESC limit 1")
    SessionEntity getLatestSession();

    @Delete
    int deleteSession(SessionEntity session);

    @Query("SELECT * FROM session WHERE showIn & 1 = 1 ORDER BY lastModified DESC")
    List<SessionEntity> getChatSessions();

    @Query("SELECT * FROM session WHERE showIn & 2 = 2 ORDER BY lastModified DESC")
    List<SessionEntity> getHistorySessions();

    /**
     * Null when no session has this id.
     */
    @Query("SELECT * FROM session WHERE id = :id")
    SessionEntity getSessionById(long id);
}
