package com.talsania.chatgpt.ai.chatbot.free.data.source

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.db.BeInvitedRecordDao
import app.data.db.BeInvitedRecordEntity
import app.data.db.CheckInDao
import app.data.db.CheckInEntity
import app.data.db.InvitationRewardDao
import app.data.db.InvitationRewardEntity
import app.data.db.MessageDao
import app.data.db.MessageEntity
import app.data.db.PersistableRecordDao
import app.data.db.PersistableRecordEntity
import app.data.db.SessionDao

/**
 * The app's Room database, schema version 3. The implementation is the hand-written
 * [AppDatabase_Impl] built on the DAO implementations in app.data.db (Room's annotation processor
 * is not run). Version 2 databases are upgraded by [Migration2To3]; there is no 1 to 2 step, so a
 * version 1 database is recreated empty.
 */
@Database(
    entities = [SessionEntity::class, MessageEntity::class, CheckInEntity::class,
        InvitationRewardEntity::class, BeInvitedRecordEntity::class, PersistableRecordEntity::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao

    abstract fun messageDao(): MessageDao

    abstract fun checkInDao(): CheckInDao

    abstract fun invitationRewardDao(): InvitationRewardDao

    abstract fun beInvitedRecordDao(): BeInvitedRecordDao

    abstract fun persistableRecordDao(): PersistableRecordDao

    companion object {
        private const val DATABASE_NAME = "chat_ai.db"

        /** Lets Java reach the companion as `AppDatabase.companion`. */
        @JvmField
        val companion: Companion = this

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                )
                    .addMigrations(Migration2To3())
                    .fallbackToDestructiveMigrationFrom(1)
                    // Some reads run on the caller's thread (Recorder.getRecordEntity at send time).
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }

        @JvmStatic
        fun getInstance(context: Context): AppDatabase = getDatabase(context)
    }
}
