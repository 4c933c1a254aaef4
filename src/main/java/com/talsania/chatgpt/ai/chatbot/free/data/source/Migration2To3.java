/*
 * Moves a Room database from schema version 2 to 3 by creating four empty tables in one migrate
 * call: check_in, invitation_reward, be_invited_record and persistable_record. Every column is NOT
 * NULL with a default, and each table has an integer id as its primary key, so an insert that
 * leaves a column out still stores a value.
 */
package com.talsania.chatgpt.ai.chatbot.free.data.source;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration2To3 extends Migration {
    public Migration2To3() {
        // Room runs this migration only when the stored version is 2 and the requested version is
        // at least 3.
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // These are plain CREATE TABLE statements without IF NOT EXISTS, so execSQL throws an
        // SQLException if a table of that name already exists.
        database.execSQL("CREATE TABLE 'check_in'('id' INTEGER NOT NULL DEFAULT 0, 'dayOrder' INTEGER NOT NULL DEFAULT 1, 'checkInTimeMillis' INTEGER NOT NULL DEFAULT 0, 'checkedIn' INTEGER NOT NULL DEFAULT 0, 'version' INTEGER NOT NULL DEFAULT 0, 'rewards' INTEGER NOT NULL DEFAULT 0, 'hasNotified' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
        database.execSQL("CREATE TABLE 'invitation_reward'('id' INTEGER NOT NULL DEFAULT 0, 'inviteeName' VARCHAR NOT NULL DEFAULT \"\", 'rewards' INTEGER NOT NULL DEFAULT 0, 'invitationCode' VARCHAR NOT NULL DEFAULT \"\", 'inviteeCode' VARCHAR NOT NULL DEFAULT \"\", 'lastModified' INTEGER NOT NULL DEFAULT 0, 'hasNotified' INTEGER NOT NULL DEFAULT 0, 'haveDistributed' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
        database.execSQL("CREATE TABLE 'be_invited_record'('id' INTEGER NOT NULL DEFAULT 0, 'receivedCode' VARCHAR NOT NULL DEFAULT \"\", 'inviteeName' VARCHAR NOT NULL DEFAULT \"\", 'lastModified' INTEGER NOT NULL DEFAULT 0, 'reported' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
        database.execSQL("CREATE TABLE 'persistable_record'('id' INTEGER NOT NULL DEFAULT 0, 'remainingFreeCount' INTEGER NOT NULL DEFAULT 0, 'internalRemainingFreeCount' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))");
    }
}
