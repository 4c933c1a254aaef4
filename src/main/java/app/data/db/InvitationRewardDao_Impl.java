/*
 * Implements InvitationRewardDao over a RoomDatabase with two adapters built once in the
 * constructor: one binds an entity to an insert-or-replace statement, the other to an update
 * matched by id. The read runs a raw query, finds each column index by name and copies each row
 * into a new InvitationRewardEntity, checking the string columns for NULL. Each write runs in its
 * own transaction, and every method first asserts it is not inside a suspending transaction.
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

public final class InvitationRewardDao_Impl implements InvitationRewardDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<InvitationRewardEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<InvitationRewardEntity> updateAdapter;

    public InvitationRewardDao_Impl(final RoomDatabase roomDatabase){
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<InvitationRewardEntity>(roomDatabase){
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; a
                // non-zero id is kept and OR REPLACE overwrites that row. For example, an unsaved
                // entity with id 0 gets the next id, while id 3 replaces row 3.
                return "INSERT OR REPLACE INTO `invitation_reward` (`id`,`inviteeName`,`rewards`,`invitationCode`,`inviteeCode`,`lastModified`,`hasNotified`,`haveDistributed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InvitationRewardEntity entity) {
                statement.bindLong(1, entity.id);
                // A null string field binds SQL NULL. The entity starts these fields as empty
                // strings, so NULL is stored only when a caller has set null.
                if (entity.inviteeName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.inviteeName);
                }
                statement.bindLong(3, entity.rewards);
                if (entity.invitationCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.invitationCode);
                }
                if (entity.inviteeCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.inviteeCode);
                }
                statement.bindLong(6, entity.lastModified);
                // Booleans are stored as 1 or 0.
                statement.bindLong(7, entity.hasNotified ? 1L : 0L);
                statement.bindLong(8, entity.haveDistributed ? 1L : 0L);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InvitationRewardEntity>(roomDatabase){
            @Override
            public String createQuery() {
                // OR ABORT fails the statement on a constraint violation. The id is bound in SET
                // and again as the ninth argument in WHERE, so the row is found by its current id
                // and id is rewritten to the same value.
                return "UPDATE OR ABORT `invitation_reward` SET `id` = ?,`inviteeName` = ?,`rewards` = ?,`invitationCode` = ?,`inviteeCode` = ?,`lastModified` = ?,`hasNotified` = ?,`haveDistributed` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InvitationRewardEntity entity) {
                statement.bindLong(1, entity.id);
                if (entity.inviteeName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.inviteeName);
                }
                statement.bindLong(3, entity.rewards);
                if (entity.invitationCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.invitationCode);
                }
                if (entity.inviteeCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.inviteeCode);
                }
                statement.bindLong(6, entity.lastModified);
                statement.bindLong(7, entity.hasNotified ? 1L : 0L);
                statement.bindLong(8, entity.haveDistributed ? 1L : 0L);
                statement.bindLong(9, entity.id);
            }
        };
    }

    @Override
    public List<InvitationRewardEntity> getAllRewards() {
        final String sql = "SELECT * from invitation_reward order by id asc";
        // The statement comes from a shared pool with zero bind arguments and is returned by
        // release in the finally block, even when reading throws.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are found by name, so table column order does not matter; a missing column
            // throws IllegalArgumentException.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int inviteeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inviteeName");
            final int rewardsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rewards");
            final int invitationCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitationCode");
            final int inviteeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inviteeCode");
            final int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            final int hasNotifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNotified");
            final int haveDistributedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haveDistributed");

            // Sized to the row count; an empty table yields an empty list, not null.
            final List<InvitationRewardEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final InvitationRewardEntity entity = new InvitationRewardEntity();
                entity.id = cursor.getLong(idIndex);
                final String inviteeName;
                // Checking isNull first makes a stored NULL come back as null, overwriting the
                // empty-string default the entity was built with.
                if (cursor.isNull(inviteeNameIndex)) {
                    inviteeName = null;
                } else {
                    inviteeName = cursor.getString(inviteeNameIndex);
                }
                entity.inviteeName = inviteeName;
                final int rewards = cursor.getInt(rewardsIndex);
                entity.rewards = rewards;
                final String invitationCode;
                if (cursor.isNull(invitationCodeIndex)) {
                    invitationCode = null;
                } else {
                    invitationCode = cursor.getString(invitationCodeIndex);
                }
                entity.invitationCode = invitationCode;
                final String inviteeCode;
                if (cursor.isNull(inviteeCodeIndex)) {
                    inviteeCode = null;
                } else {
                    inviteeCode = cursor.getString(inviteeCodeIndex);
                }
                entity.inviteeCode = inviteeCode;
                final long lastModified = cursor.getLong(lastModifiedIndex);
                entity.lastModified = lastModified;
                // Any non-zero stored value reads back as true.
                final boolean hasNotified = cursor.getInt(hasNotifiedIndex) != 0;
                entity.hasNotified = hasNotified;
                final boolean haveDistributed = cursor.getInt(haveDistributedIndex) != 0;
                entity.haveDistributed = haveDistributed;
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int updateReward(InvitationRewardEntity invitationRewardEntity) {
        this.database.assertNotSuspendingTransaction();
        int total = 0;
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, 0 when no row has the entity's id.
            total += this.updateAdapter.handle(invitationRewardEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public void insertReward(InvitationRewardEntity invitationRewardEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(invitationRewardEntity);
            // Skipped if insert throws, so endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
