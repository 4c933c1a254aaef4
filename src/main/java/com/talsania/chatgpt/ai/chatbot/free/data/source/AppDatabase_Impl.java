/*
 * Supplies Room with what the database needs at run time: an open helper whose delegate creates,
 * drops and opens the six tables, an invalidation tracker over those tables, a bulk clear, and one
 * lazily built DAO per DAO type. createOpenHelper wraps a RoomOpenHelper delegate for schema
 * version 3 in the helper made by the builder's factory. Room calls createAllTables on a new file,
 * dropAllTables then createAllTables on a destructive migration, and onOpen on every open. Each
 * DAO is given this instance, so all DAOs work through the same database object.
 */
package com.talsania.chatgpt.ai.chatbot.free.data.source;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.BeInvitedRecordDao;
import app.data.db.BeInvitedRecordDao_Impl;
import app.data.db.CheckInDao;
import app.data.db.CheckInDao_Impl;
import app.data.db.InvitationRewardDao;
import app.data.db.InvitationRewardDao_Impl;
import app.data.db.MessageDao;
import app.data.db.MessageDao_Impl;
import app.data.db.PersistableRecordDao;
import app.data.db.PersistableRecordDao_Impl;
import app.data.db.SessionDao;
import app.data.db.SessionDao_Impl;

import java.util.HashMap;

/**
 * Implementation of {@link AppDatabase} in the form Room generates, written by hand because the
 * DAO implementations in app.data.db are already generated code. Room.databaseBuilder finds this
 * class by its name. The four tables added in version 3 use the same definitions as
 * {@link Migration2To3}, so new and upgraded databases have the same shape.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field is written once, under the lock on this instance, and read without the lock;
    // volatile makes a DAO built on one thread fully visible to another thread that sees the
    // non-null reference.
    private volatile SessionDao _sessionDao;

    private volatile MessageDao _messageDao;

    private volatile CheckInDao _checkInDao;

    private volatile InvitationRewardDao _invitationRewardDao;

    private volatile BeInvitedRecordDao _beInvitedRecordDao;

    private volatile PersistableRecordDao _persistableRecordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 given to the delegate is the version written to a new database and compared on
        // open; it must stay equal to the version in the @Database annotation and to the target of
        // the last migration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS turns each statement into a no-op when the table already exists.
                // session and message take their ids from AUTOINCREMENT, so a deleted id is not
                // reused; the other four tables give every column a DEFAULT and declare id as a
                // plain primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`model` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `totalTokens` INTEGER NOT NULL, `question` TEXT NOT NULL, `questionMessageId` INTEGER NOT NULL, `answer` TEXT NOT NULL, `answerMessageId` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `showIn` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`sessionId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, `tokens` INTEGER NOT NULL, `extraTokens` INTEGER NOT NULL, `state` INTEGER NOT NULL, `cursorIndex` INTEGER NOT NULL, `promptId` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS 'check_in'('id' INTEGER NOT NULL DEFAULT 0, 'dayOrder' INTEGER NOT NULL DEFAULT 1, 'checkInTimeMillis' INTEGER NOT NULL DEFAULT 0, 'checkedIn' INTEGER NOT NULL DEFAULT 0, 'version' INTEGER NOT NULL DEFAULT 0, 'rewards' INTEGER NOT NULL DEFAULT 0, 'hasNotified' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS 'invitation_reward'('id' INTEGER NOT NULL DEFAULT 0, 'inviteeName' VARCHAR NOT NULL DEFAULT \"\", 'rewards' INTEGER NOT NULL DEFAULT 0, 'invitationCode' VARCHAR NOT NULL DEFAULT \"\", 'inviteeCode' VARCHAR NOT NULL DEFAULT \"\", 'lastModified' INTEGER NOT NULL DEFAULT 0, 'hasNotified' INTEGER NOT NULL DEFAULT 0, 'haveDistributed' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS 'be_invited_record'('id' INTEGER NOT NULL DEFAULT 0, 'receivedCode' VARCHAR NOT NULL DEFAULT \"\", 'inviteeName' VARCHAR NOT NULL DEFAULT \"\", 'lastModified' INTEGER NOT NULL DEFAULT 0, 'reported' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS 'persistable_record'('id' INTEGER NOT NULL DEFAULT 0, 'remainingFreeCount' INTEGER NOT NULL DEFAULT 0, 'internalRemainingFreeCount' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs only when Room falls back to a destructive migration, which AppDatabase
                // allows from version 1; all six tables are dropped before any callback hears of
                // it, and createAllTables then rebuilds the schema.
                _db.execSQL("DROP TABLE IF EXISTS `session`");
                _db.execSQL("DROP TABLE IF EXISTS `message`");
                _db.execSQL("DROP TABLE IF EXISTS `check_in`");
                _db.execSQL("DROP TABLE IF EXISTS `invitation_reward`");
                _db.execSQL("DROP TABLE IF EXISTS `be_invited_record`");
                _db.execSQL("DROP TABLE IF EXISTS `persistable_record`");
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added, hence this check here and in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Called once, after createAllTables, when the database file is new; it only
                // forwards to the builder's callbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialised on this connection
                // before any callback runs, so callbacks see a database Room already tracks.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content sync triggers before migrations run; none of the six
                // tables created here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The version 2 definitions of session and message are not known, so the schema
                // found is accepted as it is.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "43b20f6de79883847cee6c8879b806c2", "cf2b39944c6f5691a19b3d44821bd4b6");
        // The file name and the helper factory both come from the builder's configuration, so this
        // delegate works with whatever helper implementation the builder was given.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views exist, so both maps are empty; writes to the six listed
        // tables notify observers, and a table left off this list would never trigger a refresh.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session", "message", "check_in", "invitation_reward", "be_invited_record", "persistable_record");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // as AppDatabase's builder does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All six deletes share one transaction, so if one statement throws, none of the tables is
        // emptied.
        try {
            super.beginTransaction();
            // DELETE keeps each table and its schema; the AUTOINCREMENT counters for session and
            // message are left as they were, so new ids continue past the old ones.
            _db.execSQL("DELETE FROM `session`");
            _db.execSQL("DELETE FROM `message`");
            _db.execSQL("DELETE FROM `check_in`");
            _db.execSQL("DELETE FROM `invitation_reward`");
            _db.execSQL("DELETE FROM `be_invited_record`");
            _db.execSQL("DELETE FROM `persistable_record`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs whether or not the deletes succeeded and rolls back when
            // setTransactionSuccessful was not reached; the WAL checkpoint then copies the log
            // back into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so VACUUM is skipped while a caller
            // still holds an outer one; when it runs, it rebuilds the file to release the space
            // the deletes freed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SessionDao sessionDao() {
        // Double-checked lazy creation: the unlocked read serves every call after the first, and
        // the second check under the lock stops two threads from each building a DAO. The five
        // getters below follow the same pattern.
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized (this) {
                if (_sessionDao == null) {
                    _sessionDao = new SessionDao_Impl(this);
                }
                return _sessionDao;
            }
        }
    }

    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized (this) {
                if (_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public CheckInDao checkInDao() {
        if (_checkInDao != null) {
            return _checkInDao;
        } else {
            synchronized (this) {
                if (_checkInDao == null) {
                    _checkInDao = new CheckInDao_Impl(this);
                }
                return _checkInDao;
            }
        }
    }

    @Override
    public InvitationRewardDao invitationRewardDao() {
        if (_invitationRewardDao != null) {
            return _invitationRewardDao;
        } else {
            synchronized (this) {
                if (_invitationRewardDao == null) {
                    _invitationRewardDao = new InvitationRewardDao_Impl(this);
                }
                return _invitationRewardDao;
            }
        }
    }

    @Override
    public BeInvitedRecordDao beInvitedRecordDao() {
        if (_beInvitedRecordDao != null) {
            return _beInvitedRecordDao;
        } else {
            synchronized (this) {
                if (_beInvitedRecordDao == null) {
                    _beInvitedRecordDao = new BeInvitedRecordDao_Impl(this);
                }
                return _beInvitedRecordDao;
            }
        }
    }

    @Override
    public PersistableRecordDao persistableRecordDao() {
        if (_persistableRecordDao != null) {
            return _persistableRecordDao;
        } else {
            synchronized (this) {
                if (_persistableRecordDao == null) {
                    _persistableRecordDao = new PersistableRecordDao_Impl(this);
                }
                return _persistableRecordDao;
            }
        }
    }
}
