/*
 * Checks, under Robolectric, that the app's Room database stores and reads back every kind of row,
 * upgrades a hand-built version-2 file, and keeps the free-use count correct as uses are earned,
 * spent and refused. setUp and tearDown both call resetDatabase, which closes and drops the
 * AppDatabase singleton, so each test's first getDatabase opens a new connection. tearDown also
 * restores the static install id and the stub server's failure status. count() reads the figure
 * through the suspending ApiFacade.getCount inside runBlocking, while gateCount() reads the
 * recorder's working record directly, so a test can compare the two.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityToolChatBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.db.BeInvitedRecordEntity;
import app.data.db.CheckInEntity;
import app.data.db.InvitationRewardEntity;
import app.data.db.MessageEntity;
import app.data.db.RecordEntity;
import app.invitation.CheckInvitationListCoroutine;
import app.invitation.InstallIdFetcher;
import app.invitation.ScopeHolder;
import app.support.ApiFacade;
import app.ui.dialog.PromptFailedDialog;
import app.ui.dialog.SubscriptionDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 5: the Room database, its upgrade from version 2, and the free-use count. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Stub backend from TestBackend, fetched once per class; tests seed its invitee lists, read
     * the request bodies it recorded and set its failure status.
     */
    private static final ChatServer server;

    static {
        server = TestBackend.get();
    }

    private ChatAIApp app;
    /**
     * Saved in setUp because a test overwrites the static InstallIdFetcher.installId; tearDown
     * puts it back so later tests see the original id.
     */
    private String installId;

    @Before
    public void setUp() throws Exception {
        app = (ChatAIApp) RuntimeEnvironment.getApplication();
        // Runs work the application posted to the main looper during start-up before the test
        // touches the database.
        shadowOf(Looper.getMainLooper()).idle();
        installId = InstallIdFetcher.installId;
        // a fresh database file for each test
        resetDatabase();
    }

    @After
    public void tearDown() throws Exception {
        // Puts the stub's failure status back to 0 so a value set by one test does not carry into
        // the next.
        server.failWithStatus = 0;
        InstallIdFetcher.installId = installId;
        resetDatabase();
    }

    /** Closes the app's database singleton so that the next getDatabase opens the file anew. */
    private static void resetDatabase() throws Exception {
        // Reaches the private static singleton by reflection; if that field is renamed,
        // getDeclaredField throws and every test fails in setUp.
        Field f = AppDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        AppDatabase db = (AppDatabase) f.get(null);
        if (db != null) {
            db.close();
        }
        // With the field null, the next AppDatabase.getDatabase builds a new instance over the
        // file on disk.
        f.set(null, null);
    }

    private static void settle() {
        // Ten steps of 100 ms advance the main looper by one second, so delayed posts (a late
        // send, a dialog) get their chance to run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static <T> T call(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            // runBlocking runs the suspending lambda on this thread until it returns; its checked
            // InterruptedException becomes an AssertionError so the helpers need no throws clause.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private int count() {
        // Goes through the same suspending ApiFacade call the app uses, rather than reading the
        // recorder's cached record as gateCount does.
        return call((s, c) -> ApiFacade.INSTANCE.getCount(app, c));
    }

    /** The send gate's figure: the working count. */
    private int gateCount() {
        // Reads initialFreeCount from the recorder's record without a coroutine; after a send this
        // must match the figure the screen shows.
        return ApiFacade.repository.recorder.getRecordEntity(app).initialFreeCount;
    }

    /** Job 1: sessions, messages, check-ins, invitation rewards, invitee records and the free-use record. */
    @Test
    public void everythingStoredIsReadBack() {
        AppDatabase db = AppDatabase.getDatabase(app);
        SessionEntity s = new SessionEntity(0);
        s.setQuestion("Plan a trip");
        s.setShowIn(1);
        // insertSession returns the generated row id; it becomes the message's session id so
        // getMessagesBySessionId(sid) finds the message.
        long sid = db.sessionDao().insertSession(s);
        MessageEntity m = new MessageEntity(sid, 1);
        m.setContent("Plan a trip to Rome");
        m.tokens = 6;
        long mid = db.messageDao().insertMessage(m);
        // get(0) is only meaningful because this is the single session row in the database.
        assertEquals("Plan a trip", db.sessionDao().getChatSessions().get(0).getQuestion());
        MessageEntity back = db.messageDao().getMessagesBySessionId(sid).get(0);
        assertEquals(mid, back.id);
        assertEquals("Plan a trip to Rome", back.content);
        assertEquals(6, back.tokens);

        CheckInEntity day = new CheckInEntity();
        day.dayOrder = 2;
        day.checkInTimeMillis = 1234L;
        day.checkedIn = true;
        day.rewards = 5;
        db.checkInDao().insertCheckIn(day);
        CheckInEntity dayBack = db.checkInDao().getAllCheckIns().get(0);
        assertEquals(2, dayBack.dayOrder);
        assertEquals(5, dayBack.rewards);
        assertTrue(dayBack.checkedIn);

        BeInvitedRecordEntity invited = new BeInvitedRecordEntity();
        invited.receivedCode = "inviter-code";
        invited.inviteeName = "Pixel 8";
        invited.lastModified = 99L;
        db.beInvitedRecordDao().insertRecord(invited);
        BeInvitedRecordEntity invitedBack = db.beInvitedRecordDao().getLatestRecord();
        assertEquals("inviter-code", invitedBack.receivedCode);
        // Changes the row that was read back and updates it, so the next read shows updateRecord
        // wrote to that row.
        invitedBack.reported = true;
        db.beInvitedRecordDao().updateRecord(invitedBack);
        assertTrue(db.beInvitedRecordDao().getLatestRecord().reported);

        // invitation rewards as the invitation screen stores them: one invitee on the backend, 10 uses
        InstallIdFetcher.installId = "me-" + UUID.randomUUID();
        Map<String, String> invitee = new HashMap<>();
        invitee.put("inviterId", InstallIdFetcher.installId);
        invitee.put("inviteeId", "friend-1");
        invitee.put("info", "Galaxy S24");
        invitee.put("createTime", "2026-01-02 03:04:05");
        server.invitees.put(InstallIdFetcher.installId, new CopyOnWriteArrayList<>(List.of(invitee)));
        // The invitation check runs twice; the assertions below expect one reward row and a count
        // of 10, so the second run over the same invitee must add neither a row nor more uses.
        call((sc, c) -> new CheckInvitationListCoroutine(new ScopeHolder(), app).invoke(c));
        call((sc, c) -> new CheckInvitationListCoroutine(new ScopeHolder(), app).invoke(c));
        List<InvitationRewardEntity> rewards = db.invitationRewardDao().getAllRewards();
        assertEquals(1, rewards.size());
        assertEquals("friend-1", rewards.get(0).inviteeCode);
        assertEquals("Galaxy S24", rewards.get(0).inviteeName);
        assertEquals(10, rewards.get(0).rewards);
        assertTrue(rewards.get(0).haveDistributed);
        // the free-use record holds the reward, granted once
        assertEquals(10, count());
        assertEquals(10, db.persistableRecordDao().getLatestPersistableRecord().remainingFreeCount);
    }

    /** Job 2: a version-2 database file upgrades to 3 and keeps its rows; a version-1 file starts empty. */
    @Test
    public void version2DatabaseUpgradesKeepingRows() throws Exception {
        // Must be the file name AppDatabase opens, or Room would create a separate, empty
        // database.
        File file = app.getDatabasePath("chat_ai.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Builds the version-2 schema with plain SQLiteDatabase, outside Room, so opening the file
        // through Room afterwards has to run its upgrade.
        v2.execSQL("CREATE TABLE `session` (`model` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `totalTokens` INTEGER NOT NULL, `question` TEXT NOT NULL, `questionMessageId` INTEGER NOT NULL, `answer` TEXT NOT NULL, `answerMessageId` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `showIn` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE `message` (`sessionId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, `tokens` INTEGER NOT NULL, `extraTokens` INTEGER NOT NULL, `state` INTEGER NOT NULL, `cursorIndex` INTEGER NOT NULL, `promptId` INTEGER NOT NULL)");
        // Values follow the column order above: model 0, id 7, state 0, totalTokens 30, question,
        // questionMessageId 1, answer, answerMessageId 2, lastModified 1000, showIn 1.
        v2.execSQL("INSERT INTO session VALUES (0, 7, 0, 30, 'Old question', 1, 'Old answer', 2, 1000, 1)");
        v2.execSQL("INSERT INTO message VALUES (7, 1, 1, 0, 'Old question', 5, 0, 0, 0, 0)");
        // Second message of session 7 (id 2) with promptId 1, pointing at the question message
        // with id 1.
        v2.execSQL("INSERT INTO message VALUES (7, 2, 2, 0, 'Old answer', 25, 0, 0, 0, 1)");
        // Writes SQLite's user_version; Room compares it with its own version to pick the upgrade
        // path, here 2 to 3.
        v2.setVersion(2);
        v2.close();

        AppDatabase db = AppDatabase.getDatabase(app);
        assertEquals("Old question", db.sessionDao().getSessionById(7).getQuestion());
        List<MessageEntity> rows = db.messageDao().getMessagesBySessionId(7);
        assertEquals(2, rows.size());
        assertEquals("Old answer", rows.get(1).content);
        // rows.get(1) is the answer row, the second of the two rows returned; its promptId 1 shows
        // the column's value survived the upgrade.
        assertEquals(1, rows.get(1).promptId);
        assertEquals(3, db.getOpenHelper().getReadableDatabase().getVersion());
        // the four tables of version 3 are there
        db.checkInDao().insertCheckIn(new CheckInEntity());
        assertEquals(1, db.checkInDao().getAllCheckIns().size());
        // The old file held no free-use record, so the count after the upgrade is 0.
        assertEquals(0, count());

        // version 1 has no upgrade path: the file is recreated empty
        resetDatabase();
        assertTrue(app.deleteDatabase("chat_ai.db"));
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE session (id INTEGER PRIMARY KEY, question TEXT)");
        v1.execSQL("INSERT INTO session VALUES (3, 'Ancient')");
        v1.setVersion(1);
        v1.close();
        db = AppDatabase.getDatabase(app);
        // The version-1 session row with id 3 is gone: without an upgrade path from 1 the database
        // is rebuilt empty.
        assertEquals(null, db.sessionDao().getLatestSession());
        assertEquals(0, count());
    }

    /** Job 3: a new user's count; earning adds; a send consumes one; the gate at 0 (the refund: ChatScreenTest). */
    @Test
    public void freeUsesEarnConsumeAndGate() {
        assertEquals(0, count());
        // loadRecord with 2 on a new user's record yields 2 remaining uses: 0 + 2.
        RecordEntity earned = call((s, c) -> ApiFacade.INSTANCE.loadRecord(app, 2, c));
        assertEquals(2, earned.remainingFreeCount);

        ToolChatActivity a = openEssay();
        ActivityToolChatBinding b = a.getBinding();
        // The tool screen's counter reads 2 once it has loaded the record.
        waitFor(() -> "2".equals(b.tvCount.getText().toString()));

        // a send consumes one
        b.editTextInput.setText("The rain");
        b.tvGenerate.performClick();
        waitFor(() -> "1".equals(b.tvCount.getText().toString()));
        // One send: 2 - 1 = 1, both on screen and in the gate's figure.
        assertEquals(1, gateCount());

        // the last use, then the gate refuses the send at 0
        b.editTextInput.setText("The wind");
        b.tvGenerate.performClick();
        waitFor(() -> "0".equals(b.tvCount.getText().toString()));
        assertEquals(0, gateCount());
        // The dialog showing now is kept so the check below can tell a newly shown
        // SubscriptionDialog from it.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Request count before the refused send; after settle() it must be unchanged, proving the
        // third prompt never reached the server.
        int before = server.requests.size();
        b.editTextInput.setText("The fog");
        b.tvGenerate.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubscriptionDialog);
        assertTrue(ShadowDialog.getLatestDialog() != progress && ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertEquals(before, server.requests.size());
    }

    /** The Intent ToolsFragment.openToolChat builds for the essay card. */
    private ToolChatActivity openEssay() {
        ToolChatBridge bridge = new ToolChatBridge(0, app.getString(R.string.writing_title_1),
                app.getString(R.string.writing_desc_1), app.getString(R.string.prompt_hint_1),
                R.string.writing_prompt_essay);
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatting_bridge", bridge);
        Intent intent = new Intent(app, ToolChatActivity.class).putExtra("data", bundle);
        // setup() drives the activity through create, start and resume; idling the looper then
        // runs what those steps posted.
        ToolChatActivity activity = Robolectric.buildActivity(ToolChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
