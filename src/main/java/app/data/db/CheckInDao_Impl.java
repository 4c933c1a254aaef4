/*
 * Implements CheckInDao over a RoomDatabase with two adapters built once in the constructor: one
 * binds an entity to an insert-or-replace statement, the other to an update matched by id. The
 * read runs a raw query, finds each column index by name and copies every row into a new
 * CheckInEntity. Each write runs in its own transaction, and every method first asserts it is not
 * inside a suspending transaction.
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

import java.util.ArrayList;
import java.util.List;

public final class CheckInDao_Impl implements CheckInDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CheckInEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CheckInEntity> updateAdapter;

    public CheckInDao_Impl(final RoomDatabase roomDatabase){
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<CheckInEntity>(roomDatabase){
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid, while a
                // non-zero id is kept and OR REPLACE overwrites that row. For example, a new
                // CheckInEntity with id 0 gets the next id, but one read back with id 5 replaces
                // row 5.
                return "INSERT OR REPLACE INTO `check_in` (`id`,`dayOrder`,`checkInTimeMillis`,`checkedIn`,`version`,`rewards`,`hasNotified`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CheckInEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.dayOrder);
                statement.bindLong(3, entity.checkInTimeMillis);
                // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
                statement.bindLong(4, entity.checkedIn ? 1L : 0L);
                statement.bindLong(5, entity.version);
                statement.bindLong(6, entity.rewards);
                statement.bindLong(7, entity.hasNotified ? 1L : 0L);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CheckInEntity>(roomDatabase){
            @Override
            public String createQuery() {
                // OR ABORT fails the statement on a constraint violation. The id is bound both in
                // SET and in WHERE, so the row is found by its current id and id is rewritten to
                // the same value.
                return "UPDATE OR ABORT `check_in` SET `id` = ?,`dayOrder` = ?,`checkInTimeMillis` = ?,`checkedIn` = ?,`version` = ?,`rewards` = ?,`hasNotified` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CheckInEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.dayOrder);
                statement.bindLong(3, entity.checkInTimeMillis);
                statement.bindLong(4, entity.checkedIn ? 1L : 0L);
                statement.bindLong(5, entity.version);
                statement.bindLong(6, entity.rewards);
                statement.bindLong(7, entity.hasNotified ? 1L : 0L);
                statement.bindLong(8, entity.id);
            }
        };
    }

    @Override
    public List<CheckInEntity> getAllCheckIns() {
        final String sql = "SELECT * from check_in order by checkInTimeMillis desc";
        // The statement comes from a shared pool with zero bind arguments and is returned by
        // release in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are found by name, so table column order does not matter; a missing column
            // throws IllegalArgumentException.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int dayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayOrder");
            final int checkInTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkInTimeMillis");
            final int checkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int rewardsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rewards");
            final int hasNotifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNotified");

            // Sized to the row count; an empty table yields an empty list, not null.
            final List<CheckInEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final CheckInEntity entity = new CheckInEntity();
                entity.id = (cursor.getLong(idIndex));
                entity.dayOrder = (cursor.getInt(dayOrderIndex));
                entity.checkInTimeMillis = (cursor.getLong(checkInTimeMillisIndex));
                final boolean checkedIn = cursor.getInt(checkedInIndex) != 0;
                entity.checkedIn = checkedIn;
                final int version = cursor.getInt(versionIndex);
                entity.version = version;
                final int rewards = cursor.getInt(rewardsIndex);
                entity.rewards = rewards;
                final boolean hasNotified = cursor.getInt(hasNotifiedIndex) != 0;
                entity.hasNotified = hasNotified;
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertCheckIn(CheckInEntity checkInEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(checkInEntity);
            // Skipped if insert throws, so endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateCheckIn(CheckInEntity checkInEntity) {
        this.database.assertNotSuspendingTransaction();
        int total = 0;
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, 0 when no row has the entity's id.
            total += this.updateAdapter.handle(checkInEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }
}
