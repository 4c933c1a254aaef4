/*
 * Stores and reads SessionEntity rows of the session table through Room. The constructor builds
 * three statement adapters, one each for insert, delete and update. insertSession, deleteSession
 * and updateSession each run one adapter inside a database transaction that commits only when the
 * adapter call returns. The four read methods build their own query, map each row column by column
 * into a SessionEntity, and then close the cursor and release the pooled statement in a finally
 * block. Every method is blocking and checks that it is not inside a suspending transaction before
 * any SQL runs. The database and the adapters are the only state, and they are set once in the
 * constructor.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
    // The database every method runs on. It is also handed to each adapter, so the statements the
    // adapters prepare belong to this same database.
    public final RoomDatabase __db;

    // Used only by insertSession. Its createQuery and bind must agree on the ten columns and their
    // order.
    public final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

    // Used only by deleteSession, which matches rows by id alone.
    public final EntityDeletionOrUpdateAdapter<SessionEntity> __deletionAdapterOfSessionEntity;

    // Used only by updateSession. It binds eleven values, and the last one is the id for the WHERE
    // clause.
    public final EntityDeletionOrUpdateAdapter<SessionEntity> __updateAdapterOfSessionEntity;

    // Only stores the database and builds the three adapters. No SQL runs here, and each statement
    // is first used when a DAO method calls its adapter.
    public SessionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies the SQL text through createQuery and fills its
        // placeholders through bind, once for each entity written.
        this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so the database assigns the key. For example,
                // inserting an entity with id 0 when the highest id is 7 gives a new id above 7. A
                // nonzero id that already exists replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `session` (`model`,`id`,`state`,`totalTokens`,`question`,`questionMessageId`,`answer`,`answerMessageId`,`lastModified`,`showIn`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // Fills the ten placeholders of the insert statement from one entity. All ten
            // positions are bound on every call, so no value can carry over from a previously
            // written entity.
            @Override
            public void bind(SupportSQLiteStatement stmt, SessionEntity entity) {
                // Bind positions follow the column list in createQuery, and id is position 2.
                // Reordering either side without the other writes values into the wrong columns.
                stmt.bindLong(1, entity.getModel());
                // nullif treats only 0 as a request for a new key. A negative id such as -1 is not
                // 0, so it is stored as -1.
                stmt.bindLong(2, entity.getId());
                // model, state, totalTokens and showIn are read back with getInt in the queries
                // below, so each is expected to fit an int even though it is bound through
                // bindLong.
                stmt.bindLong(3, entity.getState());
                stmt.bindLong(4, entity.getTotalTokens());
                // A null question or answer is bound as SQL NULL, because bindString is not given
                // a null value.
                if (entity.getQuestion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getQuestion());
                }
                stmt.bindLong(6, entity.getQuestionMessageId());
                if (entity.getAnswer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getAnswer());
                }
                stmt.bindLong(8, entity.getAnswerMessageId());
                // lastModified is the sort key of getChatSessions and getHistorySessions, and both
                // lists put the largest value first.
                stmt.bindLong(9, entity.getLastModified());
                // showIn is tested bit by bit in the list queries. Bit value 1 selects rows for
                // getChatSessions, and bit value 2 selects rows for getHistorySessions.
                stmt.bindLong(10, entity.getShowIn());
            }
        };
        // Its bind reads only the entity's id, so two entities with the same id delete the same
        // row, whatever their other fields hold.
        this.__deletionAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `session` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionEntity entity) {
                stmt.bindLong(1, entity.getId());
            }
        };
        // Rewrites all ten columns of the row whose id matches and takes every value from the
        // entity. A field left null or zero in the entity therefore overwrites the stored value.
        this.__updateAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement and throw, rather than
                // replace the row the way the insert does.
                return "UPDATE OR ABORT `session` SET `model` = ?,`id` = ?,`state` = ?,`totalTokens` = ?,`question` = ?,`questionMessageId` = ?,`answer` = ?,`answerMessageId` = ?,`lastModified` = ?,`showIn` = ? WHERE `id` = ?";
            }

            // Positions 1 to 10 follow the same column order as the insert bind, and position 11
            // is the WHERE key. A new column has to be added both in createQuery and here, and the
            // WHERE key has to stay in the last position.
            @Override
            public void bind(SupportSQLiteStatement stmt, SessionEntity entity) {
                stmt.bindLong(1, entity.getModel());
                // No nullif is applied here, so an entity with id 0 is written with id 0 and
                // matches only a row stored with id 0.
                stmt.bindLong(2, entity.getId());
                stmt.bindLong(3, entity.getState());
                stmt.bindLong(4, entity.getTotalTokens());
                // Because the whole row is rewritten, a null question clears the stored question,
                // and the same holds for a null answer.
                if (entity.getQuestion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getQuestion());
                }
                stmt.bindLong(6, entity.getQuestionMessageId());
                if (entity.getAnswer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getAnswer());
                }
                stmt.bindLong(8, entity.getAnswerMessageId());
                stmt.bindLong(9, entity.getLastModified());
                stmt.bindLong(10, entity.getShowIn());
                // The WHERE key is the same id that is bound at position 2, so an update never
                // moves a row to another id. An entity whose id is not in the table changes
                // nothing, and the method returns 0.
                stmt.bindLong(11, entity.getId());
            }
        };
    }

    // Writes one entity and returns its row id. When the entity's id is 0, the return value is the
    // key the database chose. Nothing here writes that key back into the entity, so callers have
    // to take it from the return value.
    @Override
    public long insertSession(final SessionEntity sessionEntity) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Opens the transaction that setTransactionSuccessful and endTransaction close. The three
        // calls must stay in this order.
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row.
            long _result = __insertionAdapterOfSessionEntity.insertAndReturnId(sessionEntity);
            // Marked successful only after the write returns. If the write throws, this line is
            // skipped and endTransaction rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs even when the insert throws. If setTransactionSuccessful has not run, the
            // transaction is rolled back and the exception continues to the caller.
            __db.endTransaction();
        }
    }

    // Deletes the row with the entity's id inside a transaction and returns the number of rows
    // removed.
    @Override
    public int deleteSession(final SessionEntity sessionEntity) {
        __db.assertNotSuspendingTransaction();
        // Starts at 0 and is increased once by the adapter's count. If handle throws, the
        // exception leaves the method and no count is returned.
        int _total = 0;
        __db.beginTransaction();
        try {
            // Only the id is matched, and the other fields are ignored. The count is 0 when no row
            // has that id.
            _total += __deletionAdapterOfSessionEntity.handle(sessionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        // Returned after endTransaction, so a nonzero count always belongs to a committed delete.
        return _total;
    }

    // Rewrites the stored row that has the entity's id and returns the number of rows changed.
    // Like the other writes, it runs inside a transaction.
    @Override
    public int updateSession(final SessionEntity sessionEntity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // If the update breaks a constraint, OR ABORT makes handle throw.
            // setTransactionSuccessful is then skipped, and endTransaction rolls the change back.
            _total += __updateAdapterOfSessionEntity.handle(sessionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        // A result of 0 means no row had this id. The entity is not inserted in that case, so a
        // caller that wants the row to exist has to call insertSession.
        return _total;
    }

    @Override
    public SessionEntity getLatestSession() {
        // "Latest" here means the highest id, not the newest lastModified. A row replaced through
        // insertSession keeps its id, so it does not become latest by being rewritten.
        final String _sql = "SELECT * FROM session ORDER BY id DESC limit 1";
        // Takes a query object from Room's shared pool with no arguments to bind. The finally
        // block releases it once, on every path.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The check comes before the query, so a call from inside a suspending transaction throws
        // before any SQL runs.
        __db.assertNotSuspendingTransaction();
        // false asks for no in-memory copy of the cursor, and null means no cancellation signal is
        // attached to the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if the column is missing, so these names must match the table
            // schema exactly.
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTotalTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTokens");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfQuestionMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMessageId");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMessageId");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            // Declared final and assigned once in each branch, so every path returns either a
            // fully mapped entity or null.
            final SessionEntity _result;
            // On an empty table, the method returns null, and callers must handle that.
            if(_cursor.moveToFirst()) {
                final int _tmpModel;
                _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                // model is passed through the constructor, and all other fields are set
                // afterwards.
                _result = new SessionEntity(_tmpModel);
                final long _tmpId;
                // Copies the stored id, including a key that the database assigned when the row
                // was inserted with id 0.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _result.setState(_tmpState);
                final int _tmpTotalTokens;
                _tmpTotalTokens = _cursor.getInt(_cursorIndexOfTotalTokens);
                _result.setTotalTokens(_tmpTotalTokens);
                final String _tmpQuestion;
                // question and answer are the only columns checked for NULL. The others are read
                // directly as numbers.
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                }
                _result.setQuestion(_tmpQuestion);
                final long _tmpQuestionMessageId;
                _tmpQuestionMessageId = _cursor.getLong(_cursorIndexOfQuestionMessageId);
                _result.setQuestionMessageId(_tmpQuestionMessageId);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _result.setAnswer(_tmpAnswer);
                final long _tmpAnswerMessageId;
                _tmpAnswerMessageId = _cursor.getLong(_cursorIndexOfAnswerMessageId);
                _result.setAnswerMessageId(_tmpAnswerMessageId);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _result.setLastModified(_tmpLastModified);
                final int _tmpShowIn;
                _tmpShowIn = _cursor.getInt(_cursorIndexOfShowIn);
                _result.setShowIn(_tmpShowIn);
            } else {
                _result = null;
            }
            // Returned before the finally block runs. The entity holds plain values, so it stays
            // usable after the cursor is closed.
            return _result;
        } finally {
            // Closes the cursor before returning the statement to Room's shared pool. The
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SessionEntity> getChatSessions() {
        // showIn is a bit set, and bit value 1 selects the chat list. For example, showIn 3
        // appears here and in getHistorySessions, 2 appears only in history, and 0 appears in
        // neither. The newest lastModified comes first.
        final String _sql = "SELECT * FROM session WHERE showIn & 1 = 1 ORDER BY lastModified DESC";
        // Has no placeholders, so the query is acquired with 0 arguments and all matching rows are
        // read in one pass.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Each column lookup below throws if the column is missing, which would stop the read
        // before any row is mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTotalTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTokens");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfQuestionMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMessageId");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMessageId");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            // Sized from the row count. No matching rows gives an empty list, never null.
            final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and is
            // skipped entirely on an empty result.
            while(_cursor.moveToNext()) {
                final SessionEntity _item;
                final int _tmpModel;
                _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                // A new entity is built for each row, so the list elements never share an
                // instance.
                _item = new SessionEntity(_tmpModel);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final int _tmpTotalTokens;
                _tmpTotalTokens = _cursor.getInt(_cursorIndexOfTotalTokens);
                _item.setTotalTokens(_tmpTotalTokens);
                final String _tmpQuestion;
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                }
                _item.setQuestion(_tmpQuestion);
                final long _tmpQuestionMessageId;
                _tmpQuestionMessageId = _cursor.getLong(_cursorIndexOfQuestionMessageId);
                _item.setQuestionMessageId(_tmpQuestionMessageId);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item.setAnswer(_tmpAnswer);
                final long _tmpAnswerMessageId;
                _tmpAnswerMessageId = _cursor.getLong(_cursorIndexOfAnswerMessageId);
                _item.setAnswerMessageId(_tmpAnswerMessageId);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _item.setLastModified(_tmpLastModified);
                final int _tmpShowIn;
                _tmpShowIn = _cursor.getInt(_cursorIndexOfShowIn);
                _item.setShowIn(_tmpShowIn);
                // Rows are added in cursor order, which keeps the largest lastModified first. Rows
                // with equal lastModified come in an order the query does not fix.
                _result.add(_item);
            }
            // The list holds copied values only, so it stays usable after the cursor is closed
            // below.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SessionEntity getSessionById(final long id) {
        // Matches at most one row by id. The result is null when no row has that id.
        final String _sql = "SELECT * FROM session WHERE id = ?";
        // Acquired with 1 because the SQL has exactly one placeholder. This count must match the
        // number of question marks in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound as a value before the query runs and is never spliced into the SQL text.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTotalTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTokens");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfQuestionMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMessageId");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMessageId");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            final SessionEntity _result;
            // Only the first row is read, and any further rows would be ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpModel;
                _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                _result = new SessionEntity(_tmpModel);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _result.setState(_tmpState);
                final int _tmpTotalTokens;
                _tmpTotalTokens = _cursor.getInt(_cursorIndexOfTotalTokens);
                _result.setTotalTokens(_tmpTotalTokens);
                final String _tmpQuestion;
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                }
                _result.setQuestion(_tmpQuestion);
                final long _tmpQuestionMessageId;
                _tmpQuestionMessageId = _cursor.getLong(_cursorIndexOfQuestionMessageId);
                _result.setQuestionMessageId(_tmpQuestionMessageId);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _result.setAnswer(_tmpAnswer);
                final long _tmpAnswerMessageId;
                _tmpAnswerMessageId = _cursor.getLong(_cursorIndexOfAnswerMessageId);
                _result.setAnswerMessageId(_tmpAnswerMessageId);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _result.setLastModified(_tmpLastModified);
                final int _tmpShowIn;
                _tmpShowIn = _cursor.getInt(_cursorIndexOfShowIn);
                _result.setShowIn(_tmpShowIn);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the statement goes back to the pool, so the pooled
            // object is never released while a cursor still reads from it.
            _statement.release();
        }
    }

    // Uses the same row mapping as getChatSessions, and only the tested bit differs. A row with
    // showIn 3 appears in both lists, as a separate SessionEntity instance in each.
    @Override
    public List<SessionEntity> getHistorySessions() {
        // Bit value 2 selects history rows, independently of bit 1. For example, showIn 2 or 3
        // matches, while 1 does not. The newest lastModified comes first.
        final String _sql = "SELECT * FROM session WHERE showIn & 2 = 2 ORDER BY lastModified DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The query runs only after the thread check, and the cursor it returns is closed in the
        // finally block even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTotalTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTokens");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfQuestionMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMessageId");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfAnswerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMessageId");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            // No matching rows gives an empty list, never null.
            final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
            // Visits rows in the order the query returns them, with the largest lastModified
            // first. An empty result skips the loop.
            while(_cursor.moveToNext()) {
                final SessionEntity _item;
                final int _tmpModel;
                _tmpModel = _cursor.getInt(_cursorIndexOfModel);
                _item = new SessionEntity(_tmpModel);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final int _tmpTotalTokens;
                _tmpTotalTokens = _cursor.getInt(_cursorIndexOfTotalTokens);
                _item.setTotalTokens(_tmpTotalTokens);
                final String _tmpQuestion;
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                }
                _item.setQuestion(_tmpQuestion);
                final long _tmpQuestionMessageId;
                _tmpQuestionMessageId = _cursor.getLong(_cursorIndexOfQuestionMessageId);
                _item.setQuestionMessageId(_tmpQuestionMessageId);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item.setAnswer(_tmpAnswer);
                final long _tmpAnswerMessageId;
                _tmpAnswerMessageId = _cursor.getLong(_cursorIndexOfAnswerMessageId);
                _item.setAnswerMessageId(_tmpAnswerMessageId);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _item.setLastModified(_tmpLastModified);
                final int _tmpShowIn;
                _tmpShowIn = _cursor.getInt(_cursorIndexOfShowIn);
                _item.setShowIn(_tmpShowIn);
                // Appending in cursor order keeps the lastModified DESC order of the query.
                _result.add(_item);
            }
            // Returned before the finally block closes the cursor and releases the statement. The
            // list itself depends on neither.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
