/*
 * Exercises, under Robolectric, the ways a user gains free uses (rewarded video, daily check-in)
 * and what the screens do when none are left. setUp clears the static state of RewardAdManager and
 * empties every table, so each test starts with no ad, no listener and no stored record or
 * check-in. Helpers read and write the count through the PersistableRecorder's record, wait for a
 * newly shown dialog of a given class, and search the stub server's recorded request bodies to
 * tell whether a prompt was sent. Tests click through SubscriptionDialog, LoadingDialog,
 * AdLoadingFailedDialog and CheckInDialog and compare the counter text with the stored count.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.settle;
import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

import java.util.List;

import app.ads.RewardAdManager;
import app.data.db.CheckInEntity;
import app.data.db.PersistableRecordEntity;
import app.freecount.recorder.PersistableRecorder;
import app.support.ApiFacade;
import app.ui.dialog.AdLoadingFailedDialog;
import app.ui.dialog.CheckInDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.SubscriptionDialog;
import stubs.server.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Free uses: the add-times dialog, the rewarded ad for one more use, the daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class FreeUsesTest {
    /**
     * Stub backend shared by the class; tests read its request bodies and set its failure status.
     */
    private static final ChatServer server;

    static {
        server = TestBackend.get();
    }

    private ChatAIApp app;

    @Before
    public void setUp() throws Exception {
        app = (ChatAIApp) RuntimeEnvironment.getApplication();
        // RewardAdManager keeps its ad, load and reward flags and callbacks in static fields that
        // outlive a test in the same JVM, so each one is cleared before the next test.
        RewardAdManager.increaseTimeRewardAd = null;
        RewardAdManager.loading = false;
        RewardAdManager.pending = false;
        RewardAdManager.listener = null;
        RewardAdManager.callback = null;
        // Room refuses clearAllTables on the main thread, so it runs on a worker thread, and
        // join() keeps the test from starting before the tables are empty.
        Thread clear = new Thread(() -> AppDatabase.getDatabase(app).clearAllTables());
        clear.start();
        clear.join();
    }

    @After
    public void tearDown() {
        server.failWithStatus = 0;
        // Job 3 sets loading to true to stall the ad; clearing it here stops that state leaking
        // into other tests.
        RewardAdManager.loading = false;
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T waitForDialog(Class<T> type, Dialog notThis) {
        // Matches only a showing dialog of the wanted class that is not notThis, so a caller can
        // wait past a dialog of the same class it has already handled.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d != notThis && d.isShowing();
        });
        // The unchecked cast holds because the condition just matched the latest dialog against
        // type.
        return (T) ShadowDialog.getLatestDialog();
    }

    private int count() {
        // Casts the repository's recorder to PersistableRecorder; any other recorder type would
        // fail here with a ClassCastException.
        return ((PersistableRecorder) ApiFacade.repository.recorder).getRecordEntity(app).initialFreeCount;
    }

    private void setCount(int n) {
        PersistableRecordEntity e = ((PersistableRecorder) ApiFacade.repository.recorder).getPersistableRecordEntity(app);
        // Sets both the internal and the shown remaining count to n, then writes the row back
        // through the DAO.
        e.internalRemainingFreeCount = n;
        e.remainingFreeCount = n;
        AppDatabase.getDatabase(app).persistableRecordDao().updatePersistableRecord(e);
    }

    private boolean received(String text) {
        // Substring search over every recorded body, so a prompt counts as sent if any request
        // contains its text.
        for (String body : server.requests) {
            if (body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private ChatActivity launchChat(String prompt) {
        // A bridge with no session and the given prompt text opens a fresh chat with that prompt
        // ready to send.
        return Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.newIntent(app, new ChatBridge(null, prompt, null, false))).setup().get();
    }

    private List<CheckInEntity> checkIns() {
        return AppDatabase.getDatabase(app).checkInDao().getAllCheckIns();
    }

    // ---- jobs ----

    /** Job 1: out of uses on the chat screen; upgrade, invite, and watch video (one use added, message sent). */
    @Test
    public void outOfUsesOnChat_addTimesDialogOffersUpgradeInviteAndVideo() {
        setCount(0);
        ChatActivity chat = launchChat("How tall is Mount Everest");
        View send = chat.findViewById(R.id.iv_chatting_send);

        // With 0 uses the send shows SubscriptionDialog instead of sending the prompt.
        send.performClick();
        SubscriptionDialog dialog = waitForDialog(SubscriptionDialog.class, null);
        dialog.findViewById(R.id.cl_upgrade).performClick();
        Intent paywall = shadowOf(chat).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        // getIntExtra defaults to -1, so this also fails if the paywall intent carries no FROM
        // extra.
        assertEquals(2, paywall.getIntExtra("FROM", -1));
        assertFalse(dialog.isShowing());

        send.performClick();
        // Passing the first dialog makes the wait require a new instance, not the one already
        // dismissed.
        SubscriptionDialog dialog2 = waitForDialog(SubscriptionDialog.class, dialog);
        dialog2.findViewById(R.id.cl_invitation).performClick();
        Intent invite = shadowOf(chat).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), invite.getComponent().getClassName());
        // The default true makes this fail if the SHOW_HISTORY extra is missing.
        assertFalse(invite.getBooleanExtra("SHOW_HISTORY", true));

        // Neither the upgrade nor the invite choice sent the prompt.
        assertFalse(received("Mount Everest"));
        send.performClick();
        SubscriptionDialog dialog3 = waitForDialog(SubscriptionDialog.class, dialog2);
        dialog3.findViewById(R.id.cl_watch_video).performClick();
        // The reward adds one use, which the message then spends.
        waitFor(() -> received("Mount Everest"));
        // The count goes 0 + 1 (reward) - 1 (send) = 0, in the record and in the on-screen
        // counter.
        waitFor(() -> count() == 0 && "0".equals(((TextView) chat.findViewById(R.id.tv_count)).getText().toString()));
    }

    /** Job 2: the same dialog from the Tools tab's count row and the tool screen's chip; the count rises after the reward. */
    @Test
    public void toolsCountRowAndToolChip_rewardRaisesTheCount() {
        // Counted first because MainActivity's start-up check-in changes the figure.
        int base = count();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start-up check-in settles first (it adds its own 3 uses).
        waitFor(() -> count() == base + 3);
        settle();
        int before = count();
        // The dialog showing now, likely the check-in popup, is kept so the wait below picks the
        // SubscriptionDialog opened by the count row.
        Dialog shown = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.ll_free_count).performClick();
        SubscriptionDialog dialog = waitForDialog(SubscriptionDialog.class, shown);
        dialog.findViewById(R.id.cl_watch_video).performClick();
        TextView tabCount = main.findViewById(R.id.tv_count);
        // The tab's counter shows one more than before once the reward is added.
        waitFor(() -> String.valueOf(before + 1).equals(tabCount.getText().toString()));
        assertEquals(before + 1, count());
        // Closing the watched ad clears the earned-reward flag for the next show.
        waitFor(() -> !RewardAdManager.pending);

        Bundle data = new Bundle();
        // A tool bridge with id 1, plain titles and app_name as its prompt resource.
        data.putParcelable("chatting_bridge", new ToolChatBridge(1, "Essay", "Write an essay", "Topic", R.string.app_name));
        Intent intent = new Intent(app, ToolChatActivity.class).putExtra("data", data);
        ToolChatActivity tool = Robolectric.buildActivity(ToolChatActivity.class, intent).setup().get();
        TextView toolCount = tool.findViewById(R.id.tv_count);
        waitFor(() -> String.valueOf(before + 1).equals(toolCount.getText().toString()));
        tool.findViewById(R.id.ll_free_count).performClick();
        // Waits for a SubscriptionDialog other than the first one, the one the tool screen's chip
        // opens.
        SubscriptionDialog chip = waitForDialog(SubscriptionDialog.class, dialog);
        chip.findViewById(R.id.cl_watch_video).performClick();
        // A second reward: before + 2 on the tool screen and in the record.
        waitFor(() -> String.valueOf(before + 2).equals(toolCount.getText().toString()));
        assertEquals(before + 2, count());
    }

    /** Job 3: no ad ready: the loading dialog, then the failed dialog (close gives up, retry tries again), then the ad. */
    @Test
    public void noAdReady_loadingThenFailedDialog_retryTriesAgain() {
        setCount(0);
        ChatActivity chat = launchChat("Name three rivers");
        View send = chat.findViewById(R.id.iv_chatting_send);
        // A load that never answers: the ad stays missing while the loading dialog waits.
        RewardAdManager.loading = true;

        send.performClick();
        // The first SubscriptionDialog of this test, so no dialog needs to be excluded.
        waitForDialog(SubscriptionDialog.class, null).findViewById(R.id.cl_watch_video).performClick();
        LoadingDialog loading = waitForDialog(LoadingDialog.class, null);
        // The loading dialog gives way to the failed dialog, as the assertion after this checks.
        AdLoadingFailedDialog failed = waitForDialog(AdLoadingFailedDialog.class, null);
        assertFalse(loading.isShowing());
        failed.findViewById(R.id.iv_close).performClick();
        settle();
        assertFalse(failed.isShowing());
        // After closing, no newer dialog was shown, so closing did not start another load.
        assertTrue(ShadowDialog.getLatestDialog() == failed);

        send.performClick();
        waitForDialog(SubscriptionDialog.class, null).findViewById(R.id.cl_watch_video).performClick();
        // A second attempt shows new instances of both dialogs, not the ones from the first
        // attempt.
        LoadingDialog loading2 = waitForDialog(LoadingDialog.class, loading);
        AdLoadingFailedDialog failed2 = waitForDialog(AdLoadingFailedDialog.class, failed);
        assertNotSame(loading, loading2);
        // Cleared before retry so the load can go ahead; the test then expects a new loading
        // dialog and, after the ad, the prompt reaching the server.
        RewardAdManager.loading = false;
        failed2.findViewById(R.id.tv_retry).performClick();
        waitForDialog(LoadingDialog.class, loading2);
        waitFor(() -> received("Name three rivers"));
    }

    /** Job 4: daily check-in from Settings: seven tiles, today's reward once, the next day's reward, a refused check. */
    @Test
    public void dailyCheckIn_collectedOncePerDay_refusedWithoutServerTime() {
        int base = count();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start-up check-in is stored as checked in and adds its 3 uses; its popup is then
        // closed with collect.
        waitFor(() -> !checkIns().isEmpty() && checkIns().get(0).checkedIn);
        waitFor(() -> count() == base + 3);
        waitForDialog(CheckInDialog.class, null).findViewById(R.id.ll_collect).performClick();

        main.findViewById(R.id.daily_check_in).performClick();
        CheckInDialog settings = waitForDialog(CheckInDialog.class, null);
        // Today's reward is already collected, so the button reads come_tomorrow.
        assertEquals(main.getString(R.string.come_tomorrow),
                ((TextView) settings.findViewById(R.id.tv_collect)).getText().toString());
        int[] tiles = {R.id.check_in_view_1, R.id.check_in_view_2, R.id.check_in_view_3, R.id.check_in_view_4,
                R.id.check_in_view_5, R.id.check_in_view_6, R.id.check_in_view_7};
        for (int i = 0; i < tiles.length; i++) {
            View tick = settings.findViewById(tiles[i]).findViewById(R.id.iv_tick);
            // Only the first of the seven tiles carries a tick after day 1.
            assertEquals("tile " + (i + 1), i == 0 ? View.VISIBLE : View.GONE, tick.getVisibility());
        }
        settings.findViewById(R.id.iv_close).performClick();

        // Another start the same day collects nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // A second start on the same day leaves the count at base + 3 and adds no check-in row.
        assertEquals(base + 3, count());
        assertEquals(1, checkIns().size());

        // A day later: day 2 gives 5.
        CheckInEntity day1 = checkIns().get(0);
        // Moves the stored check-in back by 86,400,000 ms (one day) so the next start sees a new
        // day due.
        day1.checkInTimeMillis -= 24L * 60 * 60 * 1000;
        AppDatabase.getDatabase(app).checkInDao().updateCheckIn(day1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Day 2 adds 5: base + 3 + 5 = base + 8.
        waitFor(() -> count() == base + 8);
        // get(0) is read as the latest check-in row here, now at day order 2.
        assertEquals(2, checkIns().get(0).dayOrder);
        CheckInDialog day2Popup = waitForDialog(CheckInDialog.class, settings);
        assertEquals("+5", ((TextView) day2Popup.findViewById(R.id.tv_reward_num)).getText().toString());
        assertEquals(View.VISIBLE, day2Popup.findViewById(R.id.check_in_view_1).findViewById(R.id.iv_tick).getVisibility());
        day2Popup.findViewById(R.id.ll_collect).performClick();

        // Another day later, but the server time cannot be had: the check-in is refused.
        CheckInEntity day2 = checkIns().get(0);
        day2.checkInTimeMillis -= 24L * 60 * 60 * 1000;
        AppDatabase.getDatabase(app).checkInDao().updateCheckIn(day2);
        // The stub now answers with status 500, so the server time the check-in needs cannot be
        // had.
        server.failWithStatus = 500;
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The refused check-in adds no uses (still base + 8) and no third row.
        assertEquals(base + 8, count());
        assertEquals(2, checkIns().size());
    }

    /** Job 5: at start the daily check-in popup shows when one is due, and only once. */
    @Test
    public void checkInPopupAtStart_whenDue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CheckInDialog popup = waitForDialog(CheckInDialog.class, null);
        // The first day's popup offers +3 with the collect label.
        assertEquals("+3", ((TextView) popup.findViewById(R.id.tv_reward_num)).getText().toString());
        assertEquals(main.getString(R.string.collect),
                ((TextView) popup.findViewById(R.id.tv_collect)).getText().toString());
        popup.findViewById(R.id.ll_collect).performClick();
        assertFalse(popup.isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // After a second start, no new CheckInDialog is showing; the old popup is excluded from
        // the check.
        assertFalse(latest instanceof CheckInDialog && latest != popup && latest.isShowing());
    }
}
