/*
 * Drives the invitation screen, the install-referrer handling and the main screen's reward popups
 * under Robolectric, against the ChatServer held in SERVER. Tests put invitees straight into
 * SERVER.invitees or put rows into the app database. They then open screens through open() or
 * MainActivity and read the results from bindings, started intents, the clipboard, toasts and
 * ShadowDialog. The share link and the server's invitee lists are keyed by
 * InstallIdFetcher.installId, so each flow first waits for that id to be non-empty. SERVER is
 * static, so anything put into it stays for later calls in this class. The tests therefore restore
 * what they change, such as the down flag and the reward table.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityInvitationBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.invitation.InstallIdFetcher;
import app.support.ApiFacade;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.ChatServer;

/** The invitation screen, its share targets and the rewards for invitees (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    /**
     * Shared backend for every test in the class; the static block fills it so it exists before
     * any activity is built.
     */
    static final ChatServer SERVER;

    static {
        SERVER = TestBackend.get();
    }

    /**
     * Runs the suspend call ApiFacade.getCount to completion on the calling thread with
     * runBlocking and unboxes the result as an Integer; the tests compare it before and after
     * invitees are added to see how much was granted.
     */
    private static int uses() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiFacade.INSTANCE.getCount(ctx, cont));
    }

    /**
     * Controller from the most recent open() call; the rotation check recreates through it, so it
     * always refers to whichever screen open() built last.
     */
    private static org.robolectric.android.controller.ActivityController<InvitationActivity> opened;

    /** Opens the screen once this install's code is known, and waits for its invitation list. */
    private static InvitationActivity open() {
        // The expected link and the seeded invitee lists both use this id, so the screen is only
        // built once it has been fetched.
        waitFor(() -> !InstallIdFetcher.installId.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class);
        // setup() runs the full start-up sequence through resume and visible, so the screen has
        // laid out and started loading before get() returns it.
        opened = Robolectric.buildActivity(InvitationActivity.class, intent).setup();
        InvitationActivity a = opened.get();
        // open() is also used while SERVER.down is set, so the list must still receive a value
        // when the server is unreachable, or this wait would not end.
        waitFor(() -> a.getViewModel().invitationList.getValue() != null);
        // Runs the main-thread work that is still posted, so the views reflect the loaded list
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Expected share link: the store details URL for this package, then referrer=code= and the
     * install id; for example, package p and id abc give ...details?id=p&referrer=code=abc.
     */
    private static String link(Context ctx) {
        return "https://play.google.com/store/apps/details?id=" + ctx.getPackageName()
                + "&referrer=code=" + InstallIdFetcher.installId;
    }

    /**
     * Number of selected step indicators, from 0 to 3; with two invitees the tests expect 2.
     */
    private static int stepsDone(ActivityInvitationBinding b) {
        return (b.tvIndicator1.isSelected() ? 1 : 0) + (b.tvIndicator2.isSelected() ? 1 : 0)
                + (b.tvIndicator3.isSelected() ? 1 : 0);
    }

    /**
     * Appends one invitee record under the inviter code, creating that code's list on first use;
     * the copy-on-write list lets the server iterate while the test adds entries.
     */
    private static void invitee(String code, String id) {
        Map<String, String> e = new LinkedHashMap<>();
        e.put("inviterId", code);
        e.put("inviteeId", id);
        e.put("info", "Pixel " + id);
        e.put("createTime", "2026-12-17 08:00:00");
        SERVER.invitees.computeIfAbsent(code, k -> new CopyOnWriteArrayList<>()).add(e);
    }

    @Test
    public void openShowsLinkThenInviteesAdvanceStepsAndGrantRewardsOnce() throws Exception {
        // One sequence in which each step builds on the state left by the previous one: the empty
        // state and its share, then two invitees granting rewards, a reopen that must not grant
        // again, the offline view, and the history across a rotation.
        InvitationActivity a = open();
        ActivityInvitationBinding b = InvitationActivity.getBinding(a);
        assertEquals(link(a), b.tvLinkUrl.getText().toString());
        assertEquals(0, stepsDone(b));
        // The history dialog with no invitees: its share button sends the link and closes the dialog.
        b.ivInvitationHistory.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog empty = ShadowDialog.getLatestDialog();
        // tv_empty_tips in the empty history acts as the share button.
        empty.findViewById(R.id.tv_empty_tips).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The send intent is wrapped in a chooser; the real SEND intent is carried in
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).contains("referrer=code=" + InstallIdFetcher.installId));
        assertFalse(empty.isShowing());

        String code = InstallIdFetcher.installId;
        invitee(code, "friend-1");
        invitee(code, "friend-2");
        // Read after seeding the invitees but before the screen opens, so any gain measured below
        // comes only from opening it.
        int before = uses();
        InvitationActivity back = open();
        ActivityInvitationBinding b2 = InvitationActivity.getBinding(back);
        assertEquals(2, stepsDone(b2));
        // The two invitees add 10 and 30, 40 in total; the next open must leave the count at
        // before + 40, which shows each reward is granted only once.
        assertEquals(before + 10 + 30, uses());

        InvitationActivity again = open();
        assertEquals(2, stepsDone(InvitationActivity.getBinding(again)));
        assertEquals(before + 40, uses());
        // Offline, the stored invitees still show.
        SERVER.down = true;
        try {
            assertEquals(2, stepsDone(InvitationActivity.getBinding(open())));
        } finally {
            SERVER.down = false;
        }

        // Opens the history on a fresh screen; opened now refers to this screen, which recreate()
        // rebuilds.
        InvitationActivity.getBinding(open()).ivInvitationHistory.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A rotation rebuilds the history with the same entries.
        opened.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() replaces the activity, so the dialog is looked up again through its fragment
        // tag on the new activity instead of reusing an old reference.
        android.app.Dialog history = ((androidx.fragment.app.DialogFragment) opened.get().getSupportFragmentManager()
                .findFragmentByTag("invitation_history")).requireDialog();
        assertTrue(history.isShowing());
        // invitation_2 is the second entry's row; it stays visible because both invitees are still
        // listed after the rebuild.
        assertEquals(android.view.View.VISIBLE, history.findViewById(R.id.invitation_2).getVisibility());
        // A tap outside the sheet closes it.
        history.findViewById(R.id.ll_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(history.isShowing());
    }

    @Test
    public void inviteCopyAndAppTargetsCarryTheLink() {
        InvitationActivity a = open();
        ActivityInvitationBinding b = InvitationActivity.getBinding(a);
        String link = link(a);

        // The invite button must start a chooser whose SEND text contains the full link.
        b.tvInvite.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // Copy must put the exact link in the first clip item, show the copied toast and start no
        // activity.
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        b.tvCopy.performClick();
        assertEquals(link, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(a).getNextStartedActivity() == null);

        // WhatsApp installed: the link is copied and the app started; Telegram absent: only copied.
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registers a launcher activity for the first app target's package so the package manager
        // treats that app as installed; the second target's package is never registered.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(wa);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(wa, filter);
        // The clip is cleared before each tap, so a matching clip proves that this tap copied the
        // link.
        cm.clearPrimaryClip();
        b.shareWhatsApp.performClick();
        assertEquals(link, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.whatsapp", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        cm.clearPrimaryClip();
        b.shareTelegram.performClick();
        assertEquals(link, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }

    /**
     * Runs the DAO query on a new single-thread executor and blocks on the future; a failing query
     * comes back wrapped in ExecutionException.
     */
    private static app.data.db.BeInvitedRecordEntity latestRecord() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase.getDatabase(ctx)
                        .beInvitedRecordDao().getLatestRecord()).get();
    }

    /**
     * Checks four things: the server lists this install as the inviter's invitee, the local record
     * keeps the inviter code and is flagged as reported, and a second report sends nothing.
     */
    @Test
    public void referrerCodeIsStoredAndReportedOnceUntilAccepted() throws Exception {
        waitFor(() -> !InstallIdFetcher.installId.isEmpty());
        // nanoTime makes the inviter code unique, so invitees left on the shared server by earlier
        // runs cannot satisfy the waits below.
        String inviter = "inviter-" + System.nanoTime();
        android.os.Bundle bundle = new android.os.Bundle();
        // The referrer carries other parameters as well; only the code= value may become the
        // inviter, so utm_source=x&code=inviter-42 yields inviter-42.
        bundle.putString("install_referrer", "utm_source=x&code=" + inviter);
        app.invitation.InstallationSourceTask task = new app.invitation.InstallationSourceTask();
        task.handleReferrerDetails(new com.android.installreferrer.api.ReferrerDetails(bundle));
        waitFor(() -> SERVER.invitees.containsKey(inviter) && !SERVER.invitees.get(inviter).isEmpty());
        assertEquals(InstallIdFetcher.installId, SERVER.invitees.get(inviter).get(0).get("inviteeId"));
        // Polls the stored record until reported is true; a query exception is rethrown as
        // AssertionError so that it fails the test.
        waitFor(() -> {
            try { return latestRecord().reported; } catch (Exception e) { throw new AssertionError(e); }
        });
        assertEquals(inviter, latestRecord().receivedCode);

        // The record is already reported, so another report must add no request; settle() lets any
        // queued work finish before the count is compared.
        int before = SERVER.requests.size();
        task.reportInviteeInfo();
        TestBackend.settle();
        assertEquals(before, SERVER.requests.size());

        // An id fetch that fails (offline) keeps the stored id.
        String id = InstallIdFetcher.installId;
        // A failed task delivered straight to the completion listener must leave installId at its
        // earlier value.
        new app.invitation.InstallIdCompleteListener(null)
                .onComplete(com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("offline")));
        assertEquals(id, InstallIdFetcher.installId);
    }

    /** Second start: the invitation popup ("watch" opens the screen); each new reward: "+N" → the history. */
    @Test
    public void mainScreenInvitationPopupThenRewardPopup() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // What ChatAIApp records on the second cold start.
        app.coroutine.support.CoroutineUtils.editPrefs(ctx).putBoolean("SHOW_INVITATION_NOTIFICATION", true).commit();
        // Inserts two unseen rewards, 10 then 30, waiting on each insert so both rows exist before
        // the main screen starts.
        for (int n : new int[] {10, 30}) {
            app.data.db.InvitationRewardEntity reward = new app.data.db.InvitationRewardEntity();
            reward.rewards = n;
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                    com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase.getDatabase(ctx)
                            .invitationRewardDao().insertReward(reward)).get();
        }

        com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity.class).setup().get();
        try {
            // The check-in popup may show first; it is closed so that the invitation popup comes
            // up after it.
            waitFor(() -> shown(app.ui.dialog.RewardDialog.class) != null || shown(app.ui.dialog.CheckInDialog.class) != null);
            if (shown(app.ui.dialog.CheckInDialog.class) != null) {
                shown(app.ui.dialog.CheckInDialog.class).findViewById(R.id.iv_close).performClick();
                waitFor(() -> shown(app.ui.dialog.RewardDialog.class) != null);
            }
            // Drains the activities the main screen started on its own, so the next started intent
            // is the one from the tap.
            while (shadowOf(main).getNextStartedActivity() != null) { }
            shown(app.ui.dialog.RewardDialog.class).findViewById(R.id.tv_get_reward).performClick();
            Intent watch = shadowOf(main).getNextStartedActivity();
            assertEquals(InvitationActivity.class.getName(), watch.getComponent().getClassName());
            // The popup's button also clears the flag, so the popup does not return on the next
            // start.
            assertFalse(app.coroutine.support.CoroutineUtils.getBoolean(ctx, "SHOW_INVITATION_NOTIFICATION", false));

            // Back from the invitation screen, the reward check runs again; the new reward's "+N"
            // popup (at most once per reward) has "view", which opens the screen with its history.
            shadowOf(main).receiveResult(watch, android.app.Activity.RESULT_OK, null);
            waitFor(() -> shown(app.ui.dialog.RewardReceivedDialog.class) != null);
            android.app.Dialog plus = shown(app.ui.dialog.RewardReceivedDialog.class);
            assertEquals("+10", ((android.widget.TextView) plus.findViewById(R.id.tv_reward_counter)).getText().toString());
            // One "+N" popup at a time: the next shows once this one closes.
            TestBackend.settle();
            assertEquals(1, showing(app.ui.dialog.RewardReceivedDialog.class));
            plus.findViewById(R.id.iv_close).performClick();
            // Closing the first popup lets the queued +30 appear; shown() now returns it because
            // the closed popup no longer counts as showing.
            waitFor(() -> shown(app.ui.dialog.RewardReceivedDialog.class) != null);
            plus = shown(app.ui.dialog.RewardReceivedDialog.class);
            assertEquals("+30", ((android.widget.TextView) plus.findViewById(R.id.tv_reward_counter)).getText().toString());
            assertEquals(1, showing(app.ui.dialog.RewardReceivedDialog.class));
            plus.findViewById(R.id.tv_view_reward).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(InvitationActivity.class.getName(), view.getComponent().getClassName());
            // The view button marks the intent with SHOW_HISTORY set to true.
            assertTrue(view.getBooleanExtra("SHOW_HISTORY", false));
        } finally {
            // Reward rows are deleted even when an assertion fails, so later tests start with no
            // unseen rewards.
            com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase.getDatabase(ctx)
                    .getOpenHelper().getWritableDatabase().execSQL("DELETE FROM invitation_reward");
        }
    }

    /**
     * Counts dialogs of the type that are still showing; ShadowDialog's list also keeps dismissed
     * dialogs, hence the isShowing check.
     */
    private static int showing(Class<?> type) {
        int n = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) n++;
        }
        return n;
    }

    /**
     * Returns the first dialog of the type that is still showing, in the order the dialogs were
     * shown, or null when none is.
     */
    private static android.app.Dialog shown(Class<?> type) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }
}
