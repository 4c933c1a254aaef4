/*
 * Implements MessageDao against a RoomDatabase with fixed SQL strings. The constructor builds
 * three entity adapters and one shared statement once. Each write method wraps its adapter or
 * statement in a transaction that is marked successful only when the call returns normally. Each
 * read method binds its argument into a pooled RoomSQLiteQuery and maps cursor rows into
 * MessageEntity objects through the same ten column indexes. It then closes the cursor and
 * releases the query in finally. Every method runs synchronously on the calling thread.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class MessageDao_Impl implements MessageDao {
    /**
     * Every method uses this database, and each write opens and ends its own transaction on it.
     */
    public final RoomDatabase database;
    /**
     * Built once, so its compiled INSERT is reused across calls.
     */
    public final EntityInsertionAdapter<MessageEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<MessageEntity> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<MessageEntity> updateAdapter;
    /**
     * Reuses one compiled DELETE for deleteMessagesBySessionId; each use must pair acquire with
     * release.
     */
    public final SharedSQLiteStatement deleteBySessionStatement;

    public MessageDao_Impl(RoomDatabase db) {
        this.database = db;
        // Adapters are created once per DAO instance and keep their compiled statements between
        // calls.
        this.insertionAdapter = new EntityInsertionAdapter<MessageEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id. Any other
                // id is inserted as given, and an id already in the table aborts the insert with
                // an exception. Example: a freshly constructed MessageEntity has id 0 and gets a
                // new id from SQLite.
                return "INSERT OR ABORT INTO `message` (`sessionId`,`role`,`id`,`type`,`content`,`tokens`,`extraTokens`,`state`,`cursorIndex`,`promptId`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
                // Bind positions follow the column list in the SQL, not the field order of
                // MessageEntity, so changing one side without the other stores values in the wrong
                // columns.
                statement.bindLong(1, entity.sessionId);
                statement.bindLong(2, entity.role);
                statement.bindLong(3, entity.id);
                statement.bindLong(4, entity.type);
                // The constructor sets content to an empty string, so NULL is stored only after
                // setContent(null).
                if (entity.content == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.content);
                }
                statement.bindLong(6, entity.tokens);
                statement.bindLong(7, entity.extraTokens);
                statement.bindLong(8, entity.state);
                statement.bindLong(9, entity.cursorIndex);
                statement.bindLong(10, entity.promptId);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MessageEntity>(db) {
            @Override
            public String createQuery() {
                // Deletes match on id alone; the other fields of the passed entity are ignored.
                return "DELETE FROM `message` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MessageEntity>(db) {
            @Override
            public String createQuery() {
                // Every column is rewritten, id included, while the WHERE clause uses the same id,
                // so the key never changes; an entity whose id matches no row changes nothing.
                return "UPDATE OR ABORT `message` SET `sessionId` = ?,`role` = ?,`id` = ?,`type` = ?,`content` = ?,`tokens` = ?,`extraTokens` = ?,`state` = ?,`cursorIndex` = ?,`promptId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
                statement.bindLong(1, entity.sessionId);
                statement.bindLong(2, entity.role);
                statement.bindLong(3, entity.id);
                statement.bindLong(4, entity.type);
                if (entity.content == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.content);
                }
                statement.bindLong(6, entity.tokens);
                statement.bindLong(7, entity.extraTokens);
                statement.bindLong(8, entity.state);
                statement.bindLong(9, entity.cursorIndex);
                statement.bindLong(10, entity.promptId);
                // Eleventh parameter feeds WHERE `id` = ?, separate from the id bound into the SET
                // list.
                statement.bindLong(11, entity.id);
            }
        };
        this.deleteBySessionStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM message WHERE sessionId = ?";
            }
        };
    }

    @Override
    public List<MessageEntity> getMessagesBySessionId(long sessionId) {
        // No ORDER BY, so rows come back in whatever order SQLite yields; an unknown sessionId
        // gives an empty list, never null.
        String sql = "SELECT * FROM message WHERE sessionId = ?";
        // acquire takes a pooled query sized for one argument; the release in finally hands it
        // back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, sessionId);
        // Room's guard against running this blocking call inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false asks for no cursor copy and null passes no cancellation signal, so rows are read
        // straight from the live cursor.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are looked up once by name, so table column order does not matter; a missing
            // column throws before any row is read.
            int sessionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int roleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int contentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int tokensIdx = CursorUtil.getColumnIndexOrThrow(cursor, "tokens");
            int extraIdx = CursorUtil.getColumnIndexOrThrow(cursor, "extraTokens");
            int stateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int cursorIdx = CursorUtil.getColumnIndexOrThrow(cursor, "cursorIndex");
            int promptIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promptId");
            // getCount presizes the list to the number of matching rows.
            ArrayList<MessageEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // role is final, so it and sessionId go through the constructor; the constructor
                // defaults for content, cursorIndex and promptId are then overwritten by stored
                // values.
                MessageEntity entity = new MessageEntity(cursor.getLong(sessionIdx), cursor.getInt(roleIdx));
                entity.id = cursor.getLong(idIdx);
                entity.type = cursor.getInt(typeIdx);
                // A NULL content column becomes a null field rather than the constructor's empty
                // string.
                entity.setContent(cursor.isNull(contentIdx) ? null : cursor.getString(contentIdx));
                entity.tokens = cursor.getInt(tokensIdx);
                entity.extraTokens = cursor.getInt(extraIdx);
                entity.state = cursor.getInt(stateIdx);
                entity.cursorIndex = cursor.getInt(cursorIdx);
                entity.promptId = cursor.getLong(promptIdx);
                result.add(entity);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query both run even when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<MessageEntity> getMessagesBySessionIdDesc(long sessionId) {
        // Same mapping as getMessagesBySessionId but highest id first, e.g. ids 3, 7, 5 come back
        // as 7, 5, 3.
        String sql = "SELECT * FROM message WHERE sessionId = ? ORDER BY id DESC";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, sessionId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int sessionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int roleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int contentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int tokensIdx = CursorUtil.getColumnIndexOrThrow(cursor, "tokens");
            int extraIdx = CursorUtil.getColumnIndexOrThrow(cursor, "extraTokens");
            int stateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int cursorIdx = CursorUtil.getColumnIndexOrThrow(cursor, "cursorIndex");
            int promptIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promptId");
            ArrayList<MessageEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageEntity entity = new MessageEntity(cursor.getLong(sessionIdx), cursor.getInt(roleIdx));
                entity.id = cursor.getLong(idIdx);
                entity.type = cursor.getInt(typeIdx);
                entity.setContent(cursor.isNull(contentIdx) ? null : cursor.getString(contentIdx));
                entity.tokens = cursor.getInt(tokensIdx);
                entity.extraTokens = cursor.getInt(extraIdx);
                entity.state = cursor.getInt(stateIdx);
                entity.cursorIndex = cursor.getInt(cursorIdx);
                entity.promptId = cursor.getLong(promptIdx);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void updateMessages(MessageEntity... messages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs one UPDATE per message inside this single transaction. If any of
            // them throws, setTransactionSuccessful is skipped and endTransaction rolls back the
            // earlier updates too. The row count it returns is dropped because this method returns
            // void.
            this.updateAdapter.handleMultiple(messages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public MessageEntity getLatestMessage() {
        // No parameters, so the pooled query is acquired with zero arguments.
        String sql = "SELECT * FROM message ORDER BY id DESC limit 1";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int sessionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int roleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int contentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int tokensIdx = CursorUtil.getColumnIndexOrThrow(cursor, "tokens");
            int extraIdx = CursorUtil.getColumnIndexOrThrow(cursor, "extraTokens");
            int stateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int cursorIdx = CursorUtil.getColumnIndexOrThrow(cursor, "cursorIndex");
            int promptIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promptId");
            // Stays null when the table is empty.
            MessageEntity entity = null;
            // moveToFirst is enough because LIMIT 1 yields at most one row.
            if (cursor.moveToFirst()) {
                entity = new MessageEntity(cursor.getLong(sessionIdx), cursor.getInt(roleIdx));
                entity.id = cursor.getLong(idIdx);
                entity.type = cursor.getInt(typeIdx);
                entity.setContent(cursor.isNull(contentIdx) ? null : cursor.getString(contentIdx));
                entity.tokens = cursor.getInt(tokensIdx);
                entity.extraTokens = cursor.getInt(extraIdx);
                entity.state = cursor.getInt(stateIdx);
                entity.cursorIndex = cursor.getInt(cursorIdx);
                entity.promptId = cursor.getLong(promptIdx);
            }
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int deleteMessages(MessageEntity... messages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Sums the rows removed across all entities, and an absent id adds 0. Example:
            // deleting ids 4 and 99 when only 4 exists returns 1.
            int removed = this.deletionAdapter.handleMultiple(messages);
            this.database.setTransactionSuccessful();
            return removed;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertMessage(MessageEntity message) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the id SQLite stored, which equals the entity's id when that was nonzero;
            // the passed entity's id field is not changed.
            long id = this.insertionAdapter.insertAndReturnId(message);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteMessagesBySessionId(long sessionId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it is returned even when the delete throws.
        SupportSQLiteStatement statement = this.deleteBySessionStatement.acquire();
        statement.bindLong(1, sessionId);
        this.database.beginTransaction();
        try {
            // Number of rows removed, 0 when the session has no messages.
            int deleted = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
            this.deleteBySessionStatement.release(statement);
        }
    }

    @Override
    public MessageEntity getMessageById(long id) {
        // id is the primary key, so at most one row matches; the result is null when none does.
        String sql = "SELECT * FROM message WHERE id = ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int sessionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int roleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int contentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int tokensIdx = CursorUtil.getColumnIndexOrThrow(cursor, "tokens");
            int extraIdx = CursorUtil.getColumnIndexOrThrow(cursor, "extraTokens");
            int stateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int cursorIdx = CursorUtil.getColumnIndexOrThrow(cursor, "cursorIndex");
            int promptIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promptId");
            MessageEntity entity = null;
            if (cursor.moveToFirst()) {
                entity = new MessageEntity(cursor.getLong(sessionIdx), cursor.getInt(roleIdx));
                entity.id = cursor.getLong(idIdx);
                entity.type = cursor.getInt(typeIdx);
                entity.setContent(cursor.isNull(contentIdx) ? null : cursor.getString(contentIdx));
                entity.tokens = cursor.getInt(tokensIdx);
                entity.extraTokens = cursor.getInt(extraIdx);
                entity.state = cursor.getInt(stateIdx);
                entity.cursorIndex = cursor.getInt(cursorIdx);
                entity.promptId = cursor.getLong(promptIdx);
            }
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
