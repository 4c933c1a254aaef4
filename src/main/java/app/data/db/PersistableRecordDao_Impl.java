/*
 * Implements PersistableRecordDao with SQL adapters built once in the constructor. Insert and
 * update each run in their own transaction, which is marked successful only when the adapter call
 * returns normally. The read maps at most one row into a new PersistableRecordEntity, then
 * releases its cursor and pooled query in finally.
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

public final class PersistableRecordDao_Impl implements PersistableRecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PersistableRecordEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PersistableRecordEntity> updateAdapter;

    public PersistableRecordDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<PersistableRecordEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) makes id 0 insert as a new row. OR REPLACE means a nonzero id that
                // already exists removes the old row and inserts this one in its place, rather
                // than failing.
                return "INSERT OR REPLACE INTO `persistable_record` (`id`,`remainingFreeCount`,`internalRemainingFreeCount`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PersistableRecordEntity entity) {
                // Positions follow the SQL column list (id, remainingFreeCount,
                // internalRemainingFreeCount), which differs from the entity's field order.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.remainingFreeCount);
                statement.bindLong(3, entity.internalRemainingFreeCount);
            }
        };
        // The delete adapter is built but never kept.
        new EntityDeletionOrUpdateAdapter<PersistableRecordEntity>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `persistable_record` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PersistableRecordEntity entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PersistableRecordEntity>(db) {
            @Override
            public String createQuery() {
                // WHERE uses the fourth parameter, the same id as in the SET list, so the key
                // stays put and only the two counts change.
                return "UPDATE OR ABORT `persistable_record` SET `id` = ?,`remainingFreeCount` = ?,`internalRemainingFreeCount` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PersistableRecordEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.remainingFreeCount);
                statement.bindLong(3, entity.internalRemainingFreeCount);
                statement.bindLong(4, entity.id);
            }
        };
    }

    @Override
    public long insertPersistableRecord(PersistableRecordEntity persistableRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the id of the inserted or replacing row.
            long id = this.insertionAdapter.insertAndReturnId(persistableRecord);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updatePersistableRecord(PersistableRecordEntity record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the rows changed: 1 when the id exists, 0 otherwise.
            int updated = this.updateAdapter.handle(record);
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public PersistableRecordEntity getLatestPersistableRecord() {
        // Highest id first with LIMIT 1 yields the row with the largest id, or null when the table
        // is empty.
        String sql = "SELECT * FROM persistable_record ORDER BY id DESC limit 1";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Indexes are resolved by name; a missing column throws before any row is read.
            int freeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "remainingFreeCount");
            int internalIdx = CursorUtil.getColumnIndexOrThrow(cursor, "internalRemainingFreeCount");
            PersistableRecordEntity entity = null;
            if (cursor.moveToFirst()) {
                // The entity is created only when a row exists, and all three of its fields are
                // then overwritten from the cursor.
                entity = new PersistableRecordEntity();
                entity.id = cursor.getLong(idIdx);
                entity.remainingFreeCount = cursor.getInt(freeIdx);
                entity.internalRemainingFreeCount = cursor.getInt(internalIdx);
            }
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
