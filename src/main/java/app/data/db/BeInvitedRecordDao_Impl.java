/*
 * Maps the be_invited_record table to BeInvitedRecordEntity. One adapter writes inserts, another
 * writes updates keyed by id, and getLatestRecord reads the newest row back field by field. Each
 * method asserts it is not inside a suspending transaction, and each write opens its own
 * transaction. In both adapters the bind indexes follow the column order of their SQL strings, so
 * reordering one puts values in the wrong columns.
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

/**
 * Room implementation of BeInvitedRecordDao.
 */
public final class BeInvitedRecordDao_Impl implements BeInvitedRecordDao {
    /**
     * Both adapters are built on this database, so their writes join the transactions that the DAO
     * methods open on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BeInvitedRecordEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<BeInvitedRecordEntity> updateAdapter;

    public BeInvitedRecordDao_Impl(final RoomDatabase roomDatabase){
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<BeInvitedRecordEntity>(roomDatabase){

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new id is assigned. A non-zero id
                // replaces the row that has that id.
                return "INSERT OR REPLACE INTO `be_invited_record` (`id`,`receivedCode`,`inviteeName`,`lastModified`,`reported`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeInvitedRecordEntity entity) {
                // Only an id of exactly 0 becomes NULL through nullif. Any other value, negative
                // included, is stored as given.
                statement.bindLong(1, entity.id);
                // A null string is stored as SQL NULL and reads back as null.
                if (entity.receivedCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.receivedCode);
                }
                if (entity.inviteeName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.inviteeName);
                }
                // getLatestRecord orders by this long, so whatever clock the caller writes decides
                // which row counts as latest.
                statement.bindLong(4, entity.lastModified);
                // Stored as 1 or 0. The reader treats any non-zero value as true.
                statement.bindLong(5, entity.reported ? 1L : 0L);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BeInvitedRecordEntity>(roomDatabase){
            @Override
            public String createQuery() {
                // Parameter 6 is the WHERE id. The id column keeps its value.
                return "UPDATE OR ABORT `be_invited_record` SET `id` = ?,`receivedCode` = ?,`inviteeName` = ?,`lastModified` = ?,`reported` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeInvitedRecordEntity entity) {
                statement.bindLong(1, entity.id);
                // Same null handling as the insert: a null code clears the stored value rather
                // than leaving it unchanged.
                if (entity.receivedCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.receivedCode);
                }
                if (entity.inviteeName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.inviteeName);
                }
                statement.bindLong(4, entity.lastModified);
                statement.bindLong(5, entity.reported ? 1L : 0L);
                // Must equal the value bound at 1. An entity with id 7 binds 7 twice, so only row
                // 7 is written.
                statement.bindLong(6, entity.id);
            }
        };
    }

    @Override
    public BeInvitedRecordEntity getLatestRecord() {
        // The query returns at most one row. When two rows tie on lastModified, SQLite chooses
        // which one comes back.
        final String sql = "SELECT * from be_invited_record order by lastModified desc limit 1";
        // Taken from Room's shared query pool with no arguments, and handed back by release in the
        // finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        // With false the cursor is not copied first, so rows are read while it stays open. Null
        // passes no cancellation signal.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Lookups by name throw on a missing column before any row is read, even when the
            // table is empty.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int receivedCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedCode");
            final int inviteeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inviteeName");
            final int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            final int reportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reported");

            final BeInvitedRecordEntity entity;
            // Only the first row is read. An empty table returns null.
            if (cursor.moveToFirst()) {
                entity = new BeInvitedRecordEntity();
                entity.id = cursor.getLong(idIndex);
                final String receivedCode;
                // Checking isNull keeps a stored NULL as a Java null, mirroring the bindNull used
                // on write.
                if (cursor.isNull(receivedCodeIndex)) {
                    receivedCode = null;
                } else {
                    receivedCode = cursor.getString(receivedCodeIndex);
                }
                entity.receivedCode = receivedCode;
                final String inviteeName;
                if (cursor.isNull(inviteeNameIndex)) {
                    inviteeName = null;
                } else {
                    inviteeName = cursor.getString(inviteeNameIndex);
                }
                entity.inviteeName = inviteeName;
                final long lastModified = cursor.getLong(lastModifiedIndex);
                entity.lastModified = lastModified;
                // Any non-zero stored value reads as true, matching the 1 or 0 written by bind.
                final boolean reported = cursor.getInt(reportedIndex) != 0;
                entity.reported = reported;
            } else {
                entity = null;
            }
            return entity;
        } finally {
            // The cursor is closed and the query returned to the pool even when a column lookup
            // throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertRecord(BeInvitedRecordEntity beInvitedRecordEntity) {
        // Checked before the transaction opens, so misuse throws without starting one.
        this.database.assertNotSuspendingTransaction();
        // The insert commits only after setTransactionSuccessful. An exception rolls it back.
        this.database.beginTransaction();
        try {
            // Nothing is returned here, so the caller does not learn a newly assigned id, and the
            // passed entity keeps the id it had.
            this.insertionAdapter.insert(beInvitedRecordEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateRecord(BeInvitedRecordEntity beInvitedRecordEntity) {
        this.database.assertNotSuspendingTransaction();
        int total = 0;
        this.database.beginTransaction();
        try {
            // Returns 0 when no row has the entity's id, including when the entity still has id 0.
            total += this.updateAdapter.handle(beInvitedRecordEntity);
            this.database.setTransactionSuccessful();
        } finally {
            // The count is returned only after endTransaction, that is, after the update has
            // committed.
            this.database.endTransaction();
        }
        return total;
    }
}
