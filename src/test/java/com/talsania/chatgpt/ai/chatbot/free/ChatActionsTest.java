/*
 * Drives the chat screen in Robolectric through its user actions: selecting, sharing and deleting
 * rows, the answer's popup, the More menu, the speaker and voice speed, voice input, the rating
 * dialog with feedback, and the topic sheet, including after a recreate. Most tests first call
 * seedSession to store one question and one answer, then launchChat, which opens the screen on
 * that session and waits for both rows. The session and controller are kept in fields between
 * these calls, so seeding has to come before launching. rowView and pickFirstTopic force a layout
 * so list rows exist to click. Tests pick which launch dialogs appear by writing the stored
 * chat-entry counter before launching.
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.FeedbackActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.data.db.MessageEntity;
import app.data.db.PersistableRecordEntity;
import app.freecount.recorder.PersistableRecorder;
import app.support.ApiFacade;

/** Issue 7: the chat screen's select/share, answer menu, More menu, speech, rating and topic sheet. */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {
    static {
        // Calls TestBackend.get() when the class loads, so whatever it sets up is in place before
        // any @Before method or test runs.
        TestBackend.get();
    }

    private ChatAIApp app;
    /**
     * Stays null unless seedSession ran; launchChat then opens a new chat and skips waiting for
     * rows.
     */
    private SessionEntity session;
    private MessageEntity question;
    private MessageEntity answer;
    /**
     * Kept so a test can recreate the same activity, as a rotation would; each launchChat replaces
     * it.
     */
    private org.robolectric.android.controller.ActivityController<ChatActivity> chatController;

    @Before
    public void setUp() {
        app = (ChatAIApp) RuntimeEnvironment.getApplication();
    }

    // ---- helpers ----

    private void setFreeUses(int n) {
        // Writes n into both the internal and the shown remaining free counts and stores the
        // record back. The cast assumes the facade's recorder is the persistable kind.
        PersistableRecordEntity e = ((PersistableRecorder) ApiFacade.repository.recorder).getPersistableRecordEntity(app);
        e.internalRemainingFreeCount = n;
        e.remainingFreeCount = n;
        AppDatabase.getDatabase(app).persistableRecordDao().updatePersistableRecord(e);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now, without moving the clock on,
        // so delayed posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stored chat: the question "Hello there" and the answer "General Kenobi". */
    private void seedSession() {
        // Each insert returns the generated id, which is written back so later rows can refer to
        // it.
        AppDatabase db = AppDatabase.getDatabase(app);
        session = new SessionEntity(0);
        session.setQuestion("Hello there");
        session.setId(db.sessionDao().insertSession(session));
        question = new MessageEntity(session.getId(), 1);
        question.content = "Hello there";
        question.id = db.messageDao().insertMessage(question);
        answer = new MessageEntity(session.getId(), 2);
        answer.content = "General Kenobi";
        // The answer points at its question through the id the question's insert returned, so the
        // question has to be inserted first.
        answer.promptId = question.id;
        answer.id = db.messageDao().insertMessage(answer);
    }

    private void setEnterCount(int count) {
        // In these tests, 0 means the first launch shows no rating dialog and the second does, 3
        // shows it on the first launch, and a good rating leaves 6. The speaker and mic tests set
        // 5 before launching.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt("ENTER_CHATTING_COUNT", count).commit();
    }

    /** Opens the chat screen on the seeded session (or a new chat) and waits for its rows. */
    private ChatActivity launchChat() {
        // The bridge travels in the intent built by newIntent, so a later recreate gets the same
        // session back.
        ChatBridge bridge = new ChatBridge(session, "", null, false);
        chatController = Robolectric.buildActivity(ChatActivity.class, ChatActivity.newIntent(app, bridge)).setup();
        ChatActivity activity = chatController.get();
        // Rows load after setup returns. For a seeded chat it waits until the list holds both
        // messages and the answer at position 1 has a bound view; a new chat skips the wait.
        if (session != null) {
            waitFor(() -> activity.chattingDataList.size() == 2 && rowView(activity, 1) != null);
        }
        // Runs anything still queued, such as a dialog the launch posted, before tests look for
        // it.
        idle();
        return activity;
    }

    private static ActivityChattingBinding binding(ChatActivity activity) {
        return activity.getBinding();
    }

    /**
     * Measuring and laying out at a fixed 720 by 1280 makes the RecyclerView bind holders for the
     * visible positions before the lookup. Null means nothing is bound at that position yet.
     */
    private static View rowView(ChatActivity activity, int position) {
        RecyclerView rv = binding(activity).rvChatting;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Registers a fake activity for the action with the shadow package manager, so queries for
     * that intent resolve. The mic and speaker tests use it so a recogniser or the TTS data check
     * seems to be installed.
     */
    private static void addResolver(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.engine";
        info.activityInfo.name = "com.example.engine.EngineActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.example.engine";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(action), info);
    }

    /** The text a chooser (or a plain send) carries. */
    private static String sharedText(Intent started) {
        // A share may start a chooser that wraps the real intent, or start the send intent itself.
        // Either way the inner action must be ACTION_SEND, and its text extra is returned.
        Intent inner = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        return inner.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void clickConfirm(Dialog dialog) {
        // tv_positive is the confirm button of the two-button dialogs used here. Idling afterwards
        // runs whatever the click posted.
        dialog.findViewById(com.talsania.chatgpt.ai.chatbot.free.R.id.tv_positive).performClick();
        idle();
    }

    private List<MessageEntity> storedMessages() {
        // A null result counts as empty, so the size checks still work once messages are gone.
        List<MessageEntity> list = AppDatabase.getDatabase(app).messageDao().getMessagesBySessionId(session.getId());
        return list == null ? new ArrayList<>() : list;
    }

    // ---- job 1: long press, select, share, delete ----

    @Test
    public void longPressSelectsRowsThenSharesAndDeletesThem() {
        seedSession();
        ChatActivity activity = launchChat();
        ActivityChattingBinding b = binding(activity);

        // The question row's text lives under tv_msg. A long press on its inner text view enters
        // select mode with that row already ticked, so the counter reads 1.
        TypewriterView userText = rowView(activity, 0).findViewById(R.id.tv_msg);
        userText.textView.performLongClick();
        idle();
        assertEquals(View.VISIBLE, b.llSelectActionContainer.getVisibility());
        assertEquals(app.getString(R.string.selected_num, 1), b.tvSelectedNum.getText().toString());

        // In select mode, tapping the answer row's mask adds that row and brings the count to 2.
        rowView(activity, 1).findViewById(R.id.v_select_mask).performClick();
        idle();
        assertEquals(app.getString(R.string.selected_num, 2), b.tvSelectedNum.getText().toString());

        b.llShare.performClick();
        idle();
        // Both ticked rows are shared in list order, joined by a newline, and sharing also closes
        // the select bar.
        assertEquals("Hello there\nGeneral Kenobi", sharedText(shadowOf(activity).getNextStartedActivity()));
        assertEquals(View.GONE, b.llSelectActionContainer.getVisibility());

        // Select the answer again and delete it: a confirmation first, then it is gone from the DB.
        userText = rowView(activity, 1).findViewById(R.id.type_writer);
        // The answer row's text sits under type_writer, not tv_msg. Long-pressing it starts a
        // fresh selection holding only the answer.
        userText.textView.performLongClick();
        idle();
        b.llDelete.performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Both messages are still stored while the dialog is up, so nothing is deleted before
        // confirming.
        assertEquals(2, storedMessages().size());
        clickConfirm(confirm);
        // The test waits rather than asserting at once, until the table and the screen's list both
        // hold only the question.
        waitFor(() -> storedMessages().size() == 1 && activity.chattingDataList.size() == 1);
        assertEquals("Hello there", storedMessages().get(0).content);
        assertEquals(View.GONE, b.llSelectActionContainer.getVisibility());
    }

    // ---- job 2: the answer's "more" popup ----

    private View openAnswerMore(ChatActivity activity) {
        // Each call opens a new popup from the answer row's more area. The latest PopupWindow
        // comes from the shadow application, and its content view is returned so the test can tap
        // one item.
        rowView(activity, 1).findViewById(R.id.v_message_more_touch_area).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static View fragmentView(ChatActivity activity, String tag) {
        idle();
        // Sheets are found by the tags the screen shows them under. Idling first lets the fragment
        // transaction commit, and a missing fragment fails with that tag in the message.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog tagged " + tag, fragment);
        return fragment.requireView();
    }

    @Test
    public void answerMorePopupSharesSelectsReadsAloudAndDeletes() {
        seedSession();
        ChatActivity activity = launchChat();
        ActivityChattingBinding b = binding(activity);

        openAnswerMore(activity).findViewById(R.id.item_share).performClick();
        idle();
        assertEquals("General Kenobi", sharedText(shadowOf(activity).getNextStartedActivity()));

        openAnswerMore(activity).findViewById(R.id.item_select_txt).performClick();
        TypewriterView content = fragmentView(activity, "text").findViewById(R.id.tv_content);
        // The select-text sheet holds the answer's text in a text view whose text can be selected.
        assertEquals("General Kenobi", content.content);
        assertTrue(content.textView.isTextSelectable());

        // Read aloud: the voice is switched on and the answer spoken once the engine is ready.
        shadowOf(activity.ttsEngine.engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        openAnswerMore(activity).findViewById(R.id.item_tts).performClick();
        idle();
        assertEquals("General Kenobi", shadowOf(activity.ttsEngine.engine).getLastSpokenText());
        // Reading one answer aloud also turns the speaker toggle on.
        assertTrue(b.ivSpeaker.isSelected());

        openAnswerMore(activity).findViewById(R.id.item_select_mode).performClick();
        idle();
        assertEquals(View.VISIBLE, b.llSelectActionContainer.getVisibility());
        assertEquals(app.getString(R.string.selected_num, 1), b.tvSelectedNum.getText().toString());
        // Select mode started from the popup already ticks the answer, at index 1.
        assertTrue(activity.chattingDataList.get(1).isSelected());
        // While the select bar is showing, back closes the bar and keeps the screen open.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, b.llSelectActionContainer.getVisibility());

        // Delete: "cancel" keeps the answer, "delete" removes it from the list and the database.
        openAnswerMore(activity).findViewById(R.id.item_delete).performClick();
        idle();
        // Cancel leaves both rows in place, so the second delete below is the one that removes the
        // answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        idle();
        assertEquals(2, activity.chattingDataList.size());
        openAnswerMore(activity).findViewById(R.id.item_delete).performClick();
        idle();
        clickConfirm(ShadowDialog.getLatestDialog());
        waitFor(() -> storedMessages().size() == 1 && activity.chattingDataList.size() == 1);
        assertEquals("Hello there", storedMessages().get(0).content);
    }

    // ---- job 3: the More menu ----

    private View openMoreMenu(ChatActivity activity) {
        // The More button builds an overlay that the activity keeps in overlayView. Its menu items
        // are found inside that view.
        binding(activity).ivMore.performClick();
        idle();
        assertNotNull(activity.overlayView);
        return activity.overlayView;
    }

    @Test
    public void moreMenuSharesAllAsImageOrSelected() throws Exception {
        seedSession();
        ChatActivity activity = launchChat();
        ActivityChattingBinding b = binding(activity);

        openMoreMenu(activity).findViewById(R.id.item_share).performClick();
        // Share all turns the whole chat into an image and sends it as a stream.
        fragmentView(activity, "share").findViewById(R.id.ll_share_all).performClick();
        idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI comes from a content provider whose authority is the package name plus
        // .provider.
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        // Exactly one file is written under the external files share folder. It has a .jpg name
        // and starts with the JPEG start-of-image bytes 0xFF 0xD8.
        File[] images = new File(app.getExternalFilesDir(""), "share").listFiles();
        assertEquals(1, images.length);
        assertTrue(images[0].getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(images[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // "Share selected": select mode with no row chosen, then share what the user ticks.
        openMoreMenu(activity).findViewById(R.id.item_share).performClick();
        // Share selected enters select mode with nothing ticked, a count of 0, and shows the
        // second share button, llShare2.
        fragmentView(activity, "share").findViewById(R.id.ll_share_selected).performClick();
        idle();
        assertEquals(View.VISIBLE, b.llShare2.getVisibility());
        assertEquals(app.getString(R.string.selected_num, 0), b.tvSelectedNum.getText().toString());
        // The question row's mask is v_user_select_mask, while the answer's is v_select_mask.
        // Ticking only the question makes the share carry just its text.
        rowView(activity, 0).findViewById(R.id.v_user_select_mask).performClick();
        idle();
        b.llShare2.performClick();
        idle();
        assertEquals("Hello there", sharedText(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void moreMenuFavouritesRenamesAndDeletesTheChat() {
        seedSession();
        ChatActivity activity = launchChat();
        AppDatabase db = AppDatabase.getDatabase(app);

        openMoreMenu(activity).findViewById(R.id.item_favorite).performClick();
        // Adding to favourites sets the bit of value 2 in the session's showIn flags. The wait
        // tests only that bit, so other bits may be set as well.
        waitFor(() -> (db.sessionDao().getSessionById(session.getId()).getShowIn() & 2) != 0);
        idle();
        assertEquals(app.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());

        openMoreMenu(activity).findViewById(R.id.item_rename).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_name);
        // The rename field starts with the session's current question text, and confirming stores
        // the new text as the question.
        assertEquals("Hello there", name.getText().toString());
        name.setText("Jedi talk");
        clickConfirm(rename);
        waitFor(() -> "Jedi talk".equals(db.sessionDao().getSessionById(session.getId()).getQuestion()));

        openMoreMenu(activity).findViewById(R.id.item_delete).performClick();
        idle();
        // Deleting the chat needs confirmation as well. Afterwards the screen has no session and
        // shows a single placeholder row.
        clickConfirm(ShadowDialog.getLatestDialog());
        // Gone from the database; the screen starts a new chat (its single placeholder row).
        waitFor(() -> db.sessionDao().getSessionById(session.getId()) == null
                && activity.chattingDataList.size() == 1 && activity.chatHelper.getSession() == null);

        // Without a stored session the menu offers only the voice speed.
        View menu = openMoreMenu(activity);
        // Once chatHelper holds no session, the menu keeps voice speed and hides share and delete.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.item_voice_speed).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.item_share).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.item_delete).getVisibility());
    }

    // ---- job 4: speaker toggle and voice speed ----

    @Test
    public void speakerWithoutEngineOffersTheStoreInstall() {
        // Unlike the next test, no activity is registered for the TTS data check here. The speaker
        // tap shows an install dialog and does not turn the speaker on.
        setEnterCount(5);
        ChatActivity activity = launchChat();
        binding(activity).ivSpeaker.performClick();
        idle();
        Dialog install = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.tts_install_tips),
                ((TextView) install.findViewById(R.id.tv_title)).getText().toString());
        TextView installButton = install.findViewById(R.id.tv_positive);
        assertEquals(app.getString(R.string.install), installButton.getText().toString());
        clickConfirm(install);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Install opens the store page of the Google text-to-speech package.
        assertEquals("market://details?id=com.google.android.tts", store.getDataString());
        assertFalse(binding(activity).ivSpeaker.isSelected());
    }

    @Test
    public void speakerSpeaksAnswersWhenOnAndVoiceSpeedIsStored() {
        // Count 5 as in the mic test, free uses set to 3 before the send below, and a resolver for
        // the TTS data check so the engine counts as installed.
        setEnterCount(5);
        setFreeUses(3);
        addResolver("android.speech.tts.engine.CHECK_TTS_DATA");
        ChatActivity activity = launchChat();
        ActivityChattingBinding b = binding(activity);
        TextToSpeech engine = activity.ttsEngine.engine;
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        b.ivSpeaker.performClick();
        idle();
        assertTrue(b.ivSpeaker.isSelected());
        b.editTextInput.setText("Tell me a joke");
        b.ivChattingSend.performClick();
        // The answer arrives later. The test waits for the engine to have spoken anything, then
        // only checks that it is not empty.
        waitFor(() -> shadowOf(engine).getLastSpokenText() != null);
        assertFalse(shadowOf(engine).getLastSpokenText().isEmpty());

        b.ivSpeaker.performClick();
        idle();
        assertFalse(b.ivSpeaker.isSelected());
        // Turning the speaker off also stops speech that is in progress.
        assertTrue(shadowOf(engine).isStopped());

        openMoreMenu(activity).findViewById(R.id.item_voice_speed).performClick();
        fragmentView(activity, "voice_speed").findViewById(R.id.ll_1_5).performClick();
        idle();
        // Choosing 1.5x stores the float under PREF_KEY_SPEED and sets the engine wrapper's rate
        // straight away. Exact comparison with delta 0 works because 1.5 is exact in a float.
        assertEquals(1.5f, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getFloat("PREF_KEY_SPEED", 0f), 0f);
        assertEquals(1.5f, activity.ttsEngine.speechRate, 0f);
    }

    // ---- job 5: voice input ----

    @Test
    public void micStartsRecogniserAndAddsItsResultOrToastsWithoutOne() {
        setEnterCount(5);
        ChatActivity activity = launchChat();
        View mic = activity.findViewById(R.id.iv_chatting_voice);
        // With no recogniser registered yet, the mic icon starts hidden.
        assertEquals(View.GONE, mic.getVisibility());
        // With checkActivities on, starting an intent that nothing resolves throws. The click
        // therefore takes the path that toasts speech_not_supported. It is switched off again
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        mic.performClick();
        idle();
        assertEquals(app.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        addResolver(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Once a recogniser is registered, a fresh launch shows the mic; this screen is reached
        // only by launching again.
        activity = launchChat();
        mic = activity.findViewById(R.id.iv_chatting_voice);
        assertEquals(View.VISIBLE, mic.getVisibility());
        mic.performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        // The recogniser is started for a result with request code 2.
        assertEquals(2, started.requestCode);
        Intent result = new Intent();
        ArrayList<String> words = new ArrayList<>();
        words.add("what is the weather");
        result.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, words);
        // The fake result carries one phrase in EXTRA_RESULTS, and that phrase is put into the
        // input box.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals("what is the weather", binding(activity).editTextInput.getText().toString());
    }

    // ---- job 6: rating dialog and feedback ----

    @Test
    public void ratingShowsOnSecondEntryAndGoodOpensTheStore() {
        setEnterCount(0);
        launchChat();
        // With the counter at 0, the first entry shows no rating dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The second launch in the same test shows the dialog, because the counter stored by the
        // first launch carries over.
        ChatActivity activity = launchChat();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.tv_ok).performClick();
        idle();
        // tv_ok is the good rating. It toasts the five-star tip and opens this app's own market
        // page.
        assertEquals(app.getString(R.string.five_stars_tips), ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // Rated: no more prompts.
        assertEquals(6, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getInt("ENTER_CHATTING_COUNT", 0));
    }

    @Test
    public void ratingNotReallyOpensFeedbackWhichNeedsText() {
        setEnterCount(3);
        ChatActivity activity = launchChat();
        // With 3 the dialog is already up on the first launch, and its tv_cancel button opens the
        // feedback screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        feedback.findViewById(R.id.tv_submit).performClick();
        idle();
        // Submitting an empty reason only toasts please_input and leaves the screen open.
        assertEquals(app.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_reason)).setText("More jokes please");
        feedback.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(app.getString(R.string.feedback_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // A second feedback screen built from the same intent checks that the back arrow also
        // finishes it.
        FeedbackActivity other = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        other.findViewById(R.id.iv_back).performClick();
        idle();
        assertTrue(other.isFinishing());
    }

    // ---- job 7: the recommendation sheet ----

    /** Taps the first topic of the open sheet and returns that topic's prompt. */
    private static String pickFirstTopic(ChatActivity activity) {
        RecyclerView topics = fragmentView(activity, "recommendation").findViewById(R.id.rv_topic);
        // Lays out the topic list at the same fixed size so position 0 has a holder to click.
        topics.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 720, 1280);
        // The topic is read from the adapter's data before the click, so the expected prompt comes
        // from the item that is tapped.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) topics.getAdapter();
        com.talsania.chatgpt.ai.chatbot.free.bean.Topic topic =
                (com.talsania.chatgpt.ai.chatbot.free.bean.Topic) adapter.getData().get(0);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // getPrompts is given the activity as its context, and its text is what the input should
        // now hold.
        return topic.getPrompts(activity);
    }

    @Test
    public void pickingARecommendedTopicFillsThePrompt() {
        seedSession();
        ChatActivity activity = launchChat();
        binding(activity).ivChattingRecommendation.performClick();
        String prompt = pickFirstTopic(activity);
        assertEquals(prompt, binding(activity).editTextInput.getText().toString());
        // Picking a topic also dismisses the sheet, so no fragment with that tag remains.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("recommendation"));
    }

    /** After a rotation the select-text sheet keeps its text and the topic sheet still fills the prompt. */
    @Test
    public void sheetsRebuiltAfterRotationKeepTheirTextAndPick() {
        seedSession();
        ChatActivity activity = launchChat();
        openAnswerMore(activity).findViewById(R.id.item_select_txt).performClick();
        idle();
        // recreate builds a new activity from the same intent and saved state, as a rotation
        // would. The open sheet is rebuilt by the fragment manager.
        ChatActivity rotated = chatController.recreate().get();
        // The new instance loads its rows again, so the test waits for both before reading the
        // rebuilt sheet.
        waitFor(() -> rotated.chattingDataList.size() == 2);
        TypewriterView content = fragmentView(rotated, "text").findViewById(R.id.tv_content);
        assertEquals("General Kenobi", content.content);

        binding(rotated).ivChattingRecommendation.performClick();
        idle();
        // The topic sheet stays open across a second recreate, and picking from the rebuilt sheet
        // must still fill the new activity's input.
        ChatActivity again = chatController.recreate().get();
        waitFor(() -> again.chattingDataList.size() == 2);
        String prompt = pickFirstTopic(again);
        assertEquals(prompt, binding(again).editTextInput.getText().toString());
    }
}
