/*
 * Exercises the main screen's Chat, Tools and Settings tabs, plus the settings screen started on
 * its own, under Robolectric. A test starts MainActivity through startMain(), taps views through
 * tap(), and then checks what the tap produced: the started intent, the chat bridge read from its
 * "data" bundle, a toast or a dialog. Missing apps are simulated with checkActivities(true), which
 * makes starting an unresolvable intent fail. In that case the screen shows a toast instead, and
 * tap() returns null because nothing was started. The static block makes sure the test backend
 * exists before any activity is built.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SettingsActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Issue 10: the main screen's Chat, Tools and Settings tabs, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    static {
        // Called only so the backend exists before any test runs; the returned server is not kept.
        TestBackend.get();
    }

    /**
     * Advances the main looper's clock by ms, running every delayed task that falls due within
     * that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The main screen, with whatever it started on its own (ads) drained. */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second of idle time lets delayed start-up work run before the queue of started
        // activities is drained.
        idle(1000);
        // Empties the queue of started activities so that the intent from a later tap is the next
        // one read.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    /** Taps a view and returns the screen it started (the chat guard lets one start per 400 ms). */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        // 500 ms is longer than the 400 ms guard, so successive taps in one test each get through.
        idle(500);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Chat screens receive a bundle under "data" that holds the bridge under "chatting_bridge"; an
     * intent without that bundle makes this throw a NullPointerException.
     */
    private static ChatBridge bridgeOf(Intent intent) {
        Bundle data = intent.getBundleExtra("data");
        return data.getParcelable("chatting_bridge");
    }

    /**
     * Measures and lays out the list at exactly 1080x1920 so the RecyclerView binds its visible
     * children; without a layout pass, findViewHolderForAdapterPosition finds nothing.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void chatTabCategoriesTopicsInputAndVip() {
        MainActivity main = startMain();
        RecyclerView chips = list(main, R.id.rv_classification);
        // Study (third chip) becomes the only selected chip and its topics replace Hot's.
        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(100);
        // Lays the list out again so its children reflect the new selection before they are read.
        chips = list(main, R.id.rv_classification);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i).findViewById(R.id.ll_classification);
            // Only the child at adapter position 2 may be selected; the assertion message names
            // the child index that failed.
            assertEquals("chip " + i, chips.getChildAdapterPosition(chips.getChildAt(i)) == 2, chip.isSelected());
        }
        RecyclerView topics = list(main, R.id.rv_topic);
        // Position 1 is the second topic, so its text must match study_topic_2.
        TextView second = topics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_topic);
        assertEquals(main.getString(R.string.study_topic_2), second.getText().toString());

        // A topic opens the chat with that topic's prompt.
        Intent chat = tap(main, topics.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(main.getString(R.string.study_topic_2_prompt), bridgeOf(chat).getPrompt());
        assertNotNull(bridgeOf(chat).getTopic());

        // The input bar opens a new, empty chat.
        chat = tap(main, main.findViewById(R.id.v_bg_home_page_input));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A chat opened from the input bar carries an empty prompt and no session.
        assertEquals("", bridgeOf(chat).getPrompt());
        assertNull(bridgeOf(chat).getSessionEntity());

        // VIP opens the subscription screen.
        Intent vip = tap(main, main.findViewById(R.id.iv_vip));
        assertEquals(SubscriptionActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void chatTabMicOpensRecogniserThenChatWithText() {
        // Without a recogniser the mic is hidden and a tap only tells so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = startMain();
        View mic = main.findViewById(R.id.iv_home_page_voice);
        assertEquals(View.GONE, main.findViewById(R.id.gp_voice_input).getVisibility());
        // The tap starts nothing; the speech_not_supported toast is its only effect.
        assertNull(tap(main, mic));
        assertEquals(main.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());

        // With one: the recogniser starts, and its first result opens a chat with that text.
        Intent speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "speech.app";
        info.activityInfo.name = "speech.app.Recognizer";
        // Registers a handler for the speech action so a recogniser is present; the main screen is
        // then started again so the new instance sees it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(speech, info);
        main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.gp_voice_input).getVisibility());
        Intent asked = tap(main, main.findViewById(R.id.iv_home_page_voice));
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Two candidate results; only the first one, "hello there", must become the prompt.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("hello there", "yellow there")));
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, result);
        idle(500);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hello there", bridgeOf(chat).getPrompt());
    }

    @Test
    public void toolsTabCardsOpenTheirToolsAndFreeUserSeesCount() {
        MainActivity main = startMain();
        // The order of the cards follows the classification values: card i must open a tool chat
        // whose bridge has classification i, from 0 for item_essay to 7 for item_emoji.
        int[] cards = {R.id.item_essay, R.id.item_email, R.id.item_summary, R.id.item_outline,
                R.id.item_storyteller, R.id.item_poet, R.id.item_song, R.id.item_emoji};
        for (int i = 0; i < cards.length; i++) {
            Intent tool = tap(main, main.findViewById(cards[i]));
            assertEquals(ToolChatActivity.class.getName(), tool.getComponent().getClassName());
            ToolChatBridge bridge = tool.getBundleExtra("data").getParcelable("chatting_bridge");
            assertEquals(i, bridge.getClassification());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_free_count).getVisibility());
        // The free count must be digits only; for example "5" passes, while an empty text fails.
        assertTrue(((TextView) main.findViewById(R.id.tv_count)).getText().toString().matches("\\d+"));
    }

    /**
     * Finds the settings tab among the main screen's fragments, and fails the test when it is not
     * attached.
     */
    private static SettingsFragment settingsTab(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) return (SettingsFragment) f;
        }
        throw new AssertionError("no settings tab");
    }

    private static View settingsRow(MainActivity main, int id) {
        return settingsTab(main).requireView().findViewById(id);
    }

    /** The last shown dialog of the given type. */
    private static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) found = type.cast(d);
        return found;
    }

    /**
     * The chooser must wrap a SEND intent whose text equals the store URL for exactly this
     * package.
     */
    private static void assertStoreLinkShared(Activity activity, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The feedback draft uses a bare mailto: URI, and its subject starts with "App: " followed by
     * the package name.
     */
    private static void assertFeedbackDraft(Activity activity, Intent mail) {
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("App: " + activity.getPackageName()));
    }

    /** The privacy dialog shows the policy and its button closes it. */
    private static void assertPrivacyDialogClosesByButton() {
        // The policy text must equal PrivacyView.POLICY_TEXT; after the positive button is tapped,
        // idling lets the dismissal run before isShowing is checked.
        com.afollestad.materialdialogs.MaterialDialog dialog =
                shown(com.afollestad.materialdialogs.MaterialDialog.class);
        assertTrue(dialog.isShowing());
        assertEquals(lib.app.privacy.PrivacyView.POLICY_TEXT,
                ((TextView) dialog.getCustomView()).getText().toString());
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsTabRowsOpenTheirScreens() {
        MainActivity main = startMain();
        // Each row is tapped in turn; tap() waits out the guard between taps, so each one starts
        // its own screen.
        Intent paywall = tap(main, settingsRow(main, R.id.iv_card));
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        Intent invite = tap(main, settingsRow(main, R.id.invite_friends));
        assertEquals(InvitationActivity.class.getName(), invite.getComponent().getClassName());
        assertStoreLinkShared(main, tap(main, settingsRow(main, R.id.share)));
        assertFeedbackDraft(main, tap(main, settingsRow(main, R.id.feedback)));
        Intent store = tap(main, settingsRow(main, R.id.more_apps));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));

        // No mail app, no store: each row only tells so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(main, settingsRow(main, R.id.feedback)));
        assertEquals(main.getString(R.string.sdk_email_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(tap(main, settingsRow(main, R.id.more_apps)));
        assertEquals(main.getString(R.string.sdk_play_uninstalled), ShadowToast.getTextOfLatestToast());

        // The version code cannot be read: the draft is still written (here: no mail app, so the toast).
        shadowOf(main.getPackageManager()).removePackage(main.getPackageName());
        // Cleared so that the assertion sees a toast from this tap and not the identical one left
        // from the earlier tap.
        ShadowToast.reset();
        assertNull(tap(main, settingsRow(main, R.id.feedback)));
        assertEquals(main.getString(R.string.sdk_email_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsTabDialogs() {
        // Stores a check-in made now with 3 rewards before the main screen starts; this insert
        // runs on the calling thread.
        app.data.db.CheckInEntity day1 = new app.data.db.CheckInEntity();
        day1.rewards = 3;
        day1.checkInTimeMillis = System.currentTimeMillis();
        com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
                .getDatabase(RuntimeEnvironment.getApplication()).checkInDao().insertCheckIn(day1);
        MainActivity main = startMain();
        // The start-up check-in popup (due today) is closed first, so the one below is the tap's.
        idle(2000);
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        ShadowDialog.reset();

        settingsRow(main, R.id.daily_check_in).performClick();
        // The daily check-in row must open the check-in popup.
        waitFor(() -> shown(app.ui.dialog.CheckInDialog.class) != null);
        shown(app.ui.dialog.CheckInDialog.class).dismiss();

        // Voice speed: the dialog, then the row shows the chosen speed.
        View speedRow = settingsRow(main, R.id.voice_speed);
        TextView speedText = speedRow.findViewById(R.id.tv_setting);
        assertEquals(main.getString(R.string.normal), speedText.getText().toString());
        speedRow.performClick();
        idle(200);
        // The speed dialog is a DialogFragment held by the tab's child fragment manager under the
        // tag voice_speed.
        Dialog speedDialog = ((androidx.fragment.app.DialogFragment) settingsTab(main)
                .getChildFragmentManager().findFragmentByTag("voice_speed")).requireDialog();
        assertTrue(speedDialog.isShowing());
        // ll_1_5 picks 1.5x: the dialog must close, and the row text must change from normal to
        // 1.5x.
        speedDialog.findViewById(R.id.ll_1_5).performClick();
        idle(200);
        assertFalse(speedDialog.isShowing());
        assertEquals("1.5x", speedText.getText().toString());

        settingsRow(main, R.id.privacy_policy).performClick();
        idle(100);
        assertPrivacyDialogClosesByButton();
    }

    @Test
    public void settingsScreenStartedDirectly() {
        // The standalone settings screen offers the same rows as the tab and is checked with the
        // same helpers.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertStoreLinkShared(settings, tap(settings, settings.findViewById(R.id.share)));
        assertFeedbackDraft(settings, tap(settings, settings.findViewById(R.id.feedback)));
        Intent store = tap(settings, settings.findViewById(R.id.more_apps));
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
        settings.findViewById(R.id.privacy_policy).performClick();
        idle(100);
        assertPrivacyDialogClosesByButton();

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(settings, settings.findViewById(R.id.feedback)));
        assertEquals(settings.getString(R.string.sdk_email_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(tap(settings, settings.findViewById(R.id.more_apps)));
        assertEquals(settings.getString(R.string.sdk_play_uninstalled), ShadowToast.getTextOfLatestToast());

        // The back button must finish the screen.
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
