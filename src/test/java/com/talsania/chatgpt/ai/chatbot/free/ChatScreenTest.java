/*
 * Drives ChatActivity under Robolectric against the ChatServer shared through TestBackend.get().
 * It checks the rows in chattingDataList, what their views show, the free-use count kept by
 * PersistableRecorder and the request bodies the server logged. setUp empties every table on a
 * separate thread and joins it, so each test starts with no sessions or messages. holdBackend
 * keeps a send loading until release, and the helpers read rows by laying out the RecyclerView and
 * fetching view holders. Answers arrive on other threads, so tests poll with waitFor or run the
 * main looper between short real sleeps.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.data.db.MessageEntity;
import base.billing.core.BillingManager;
import app.data.db.PersistableRecordEntity;
import app.freecount.recorder.PersistableRecorder;
import app.support.ApiFacade;
import app.ui.dialog.LimitationDialog;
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
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the chat screen opens, sends, answers, fails and retries, stops, copies, regenerates; input and free uses. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    /**
     * This class never clears the server's request log. Tests therefore compare the log's size
     * before and after, or search it for their own prompt text.
     */
    private static final ChatServer server;

    static {
        server = TestBackend.get();
    }

    private ChatAIApp app;

    @Before
    public void setUp() throws Exception {
        app = (ChatAIApp) RuntimeEnvironment.getApplication();
        Thread clear = new Thread(() -> AppDatabase.getDatabase(app).clearAllTables());
        clear.start();
        clear.join();
    }

    @After
    public void tearDown() {
        // Only failWithStatus is reset, because the tests in this class change no other server
        // switch.
        server.failWithStatus = 0;
    }

    // ---- helpers ----

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void setCount(int n) {
        // Sets both the internal and the shown remaining count and saves the row, so the recorder
        // and the screen start from n.
        PersistableRecordEntity e = ((PersistableRecorder) ApiFacade.repository.recorder).getPersistableRecordEntity(app);
        e.internalRemainingFreeCount = n;
        e.remainingFreeCount = n;
        AppDatabase.getDatabase(app).persistableRecordDao().updatePersistableRecord(e);
    }

    private int storedCount() {
        // Tests compare this stored value with the expected remaining uses. For example, 3 uses
        // set and one answered send should leave 2.
        return ((PersistableRecorder) ApiFacade.repository.recorder).getRecordEntity(app).initialFreeCount;
    }

    private boolean received(String text) {
        // Checks every logged body, so the prompt is found whichever request carried it.
        for (String body : server.requests) {
            if (body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A stored chat of {@code pairs} question/answer pairs. */
    private SessionEntity seedSession(int pairs) {
        AppDatabase db = AppDatabase.getDatabase(app);
        SessionEntity session = new SessionEntity(0);
        session.setQuestion("Question 0");
        // The session is inserted with id 0 and the DAO's id is set back on it before any message
        // refers to it.
        session.setId(db.sessionDao().insertSession(session));
        for (int i = 0; i < pairs; i++) {
            // Role 1 rows are questions and role 2 rows are answers. Each answer is linked by
            // promptId to the question inserted just before it, so 15 pairs give 30 rows in order.
            MessageEntity q = new MessageEntity(session.getId(), 1);
            q.content = "Question " + i;
            q.id = db.messageDao().insertMessage(q);
            MessageEntity a = new MessageEntity(session.getId(), 2);
            a.content = "Answer " + i;
            a.promptId = q.id;
            a.id = db.messageDao().insertMessage(a);
        }
        return session;
    }

    private ChatActivity launchChat(SessionEntity session, String prompt) {
        // Builds the activity from a ChatBridge holding the session (null for a new chat) and the
        // prefilled prompt. Idling the main looper then finishes the work posted during startup.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.newIntent(app, new ChatBridge(session, prompt, null, false))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(ChatActivity activity, int position) {
        RecyclerView rv = activity.getBinding().rvChatting;
        // Measures and lays out the list at a fixed 720x1280 on every call, so view holders exist
        // for the positions in view. A position outside that view gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Callers that wait on a row pass a null check to waitFor; shows() also treats null as not
        // shown.
        return holder == null ? null : holder.itemView;
    }

    private static boolean shows(ChatActivity activity, int position, int id) {
        View row = row(activity, position);
        // Returns false when the row is not laid out. For a row that exists, the id must be found
        // in it.
        return row != null && row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String rowText(ChatActivity activity, int position, int id) {
        // Row texts are TypewriterViews, and getText returns what has typed out so far. That can
        // be shorter than the stored message.
        return ((TypewriterView) row(activity, position).findViewById(id)).getText();
    }

    private static void send(ChatActivity activity, String text) {
        activity.getBinding().editTextInput.setText(text);
        // The click sends whatever text is in the input box at that moment, as a user's tap would.
        activity.getBinding().ivChattingSend.performClick();
    }

    /** Keeps the stand-in backend busy (a request whose body never comes) until {@link #release}. */
    private static Socket holdBackend() throws IOException {
        // The raw request announces a one-byte body and never sends it, so the server waits on
        // this connection. The 200 ms sleep lets the server take the connection before the test
        // sends.
        Socket socket = new Socket("127.0.0.1", server.port());
        OutputStream out = socket.getOutputStream();
        out.write("POST /09chatai/aichat/getServerTime HTTP/1.1\r\nHost: x\r\nContent-Length: 1\r\n\r\n"
                .getBytes(StandardCharsets.UTF_8));
        out.flush();
        sleep(200);
        return socket;
    }

    private static void release(Socket socket) throws IOException {
        // The missing byte completes the request, and the server can then serve the requests
        // queued behind it.
        socket.getOutputStream().write('x');
        socket.getOutputStream().flush();
        socket.close();
    }

    private static boolean showing(Class<? extends Dialog> type) {
        // Only the newest dialog is checked, so an older dialog that is still showing does not
        // count.
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing();
    }

    // ---- jobs ----

    /** Job 1: a new chat with a prompt prefilled, and a stored session whose messages load. */
    @Test
    public void opensNewChatWithPromptAndStoredSession() {
        ChatActivity fresh = launchChat(null, "Plan a trip");
        assertEquals("Plan a trip", fresh.getBinding().editTextInput.getText().toString());
        // A new chat puts the prompt in the input box without sending it. The list starts with a
        // single row of item type 4.
        assertEquals(1, fresh.chattingDataList.size());
        assertEquals(4, fresh.chattingDataList.get(0).getItemType());

        ChatActivity stored = launchChat(seedSession(1), "");
        // The stored session loads asynchronously, so the wait needs both rows and a laid-out row
        // 1.
        waitFor(() -> stored.chattingDataList.size() == 2 && row(stored, 1) != null);
        assertEquals("Question 0", rowText(stored, 0, R.id.tv_msg));
        assertEquals("Answer 0", rowText(stored, 1, R.id.type_writer));
        // A stored answer shows its copy action at once, without waiting for typing.
        assertTrue(shows(stored, 1, R.id.tv_copy));
        // Opened without its data, the screen still closes.
        Robolectric.buildActivity(ChatActivity.class).setup().destroy();
    }

    /** Job 2: the user row, the loading row, the answer typing out; the free count drops by one. */
    @Test
    public void sendShowsUserRowLoadingRowThenTypedAnswerAndSpendsOneUse() throws IOException {
        setCount(3);
        ChatActivity activity = launchChat(null, "");
        ActivityChattingBinding b = activity.getBinding();
        // The backend is held before the send so the loading row stays visible. release runs in
        // finally so a failed assertion cannot leave the server stuck for later tests.
        Socket hold = holdBackend();
        try {
            send(activity, "What makes rain fall");
            // The user's row comes first, followed by a loading row with a stop action, and the
            // input box is cleared.
            waitFor(() -> activity.chattingDataList.size() == 2 && shows(activity, 1, R.id.tv_stop));
            assertEquals("What makes rain fall", rowText(activity, 0, R.id.tv_msg));
            assertTrue(shows(activity, 1, R.id.gp_loading));
            assertEquals("", b.editTextInput.getText().toString());
        } finally {
            release(hold);
        }
        // State 2 together with some typed text means the answer has arrived and is typing out.
        waitFor(() -> activity.chattingDataList.get(1).getState() == 2
                && !rowText(activity, 1, R.id.type_writer).isEmpty());
        String answer = activity.chattingDataList.get(1).getMessageEntity().content;
        assertTrue(answer.startsWith("You asked about \"What makes rain fall\""));
        // Just after arrival only part of the answer has typed. The copy action appears when
        // typing ends, and by then the full text shows.
        assertTrue(rowText(activity, 1, R.id.type_writer).length() < answer.length());
        waitFor(() -> shows(activity, 1, R.id.tv_copy));
        assertEquals(answer, rowText(activity, 1, R.id.type_writer));
        // With 3 uses set and one answered send, both the shown and the stored counts fall to 2.
        waitFor(() -> "2".equals(b.tvCount.getText().toString()));
        assertEquals(2, storedCount());
        assertTrue(received("What makes rain fall"));
    }

    /** Job 3: backend down gives an error row with Retry; Retry resends once it is up; the failed use is refunded. */
    @Test
    public void failedAnswerShowsRetryWhichResendsAndTheUseIsRefunded() {
        setCount(2);
        ChatActivity activity = launchChat(null, "");
        // A 500 reply fails the answer, and row 1 shows the error_tips text with Retry.
        server.failWithStatus = 500;
        send(activity, "Why is the sky blue");
        waitFor(() -> activity.chattingDataList.size() == 2 && shows(activity, 1, R.id.tv_retry));
        assertEquals(app.getString(R.string.error_tips), rowText(activity, 1, R.id.type_writer));

        server.failWithStatus = 0;
        // Retry after the server recovers reuses the same row. The list stays at 2 rows, and row 1
        // gets the real answer.
        row(activity, 1).findViewById(R.id.tv_retry).performClick();
        waitFor(() -> shows(activity, 1, R.id.tv_copy));
        // One failed send and one answered retry cost a single use, so 2 becomes 1.
        assertEquals(2, activity.chattingDataList.size());
        assertTrue(rowText(activity, 1, R.id.type_writer).startsWith("You asked about \"Why is the sky blue\""));
        // Two sends, one failed: only one use is gone.
        waitFor(() -> "1".equals(activity.getBinding().tvCount.getText().toString()));
        assertEquals(1, storedCount());

        // A failed answer retried after a newer answer on another chat keeps its own text.
        setCount(5);
        server.failWithStatus = 500;
        send(activity, "Why is grass green");
        waitFor(() -> activity.chattingDataList.size() == 4 && shows(activity, 3, R.id.tv_retry));
        server.failWithStatus = 0;
        // A second screen gets a newer answer from the same server before row 3 is retried.
        ChatActivity other = launchChat(null, "");
        send(other, "Why is snow white");
        waitFor(() -> other.chattingDataList.size() == 2 && shows(other, 1, R.id.tv_copy));
        row(activity, 3).findViewById(R.id.tv_retry).performClick();
        waitFor(() -> shows(activity, 3, R.id.tv_copy));
        // Row 3 must answer its own prompt, not show the other chat's later answer.
        assertTrue(rowText(activity, 3, R.id.type_writer).startsWith("You asked about \"Why is grass green\""));

        // Retry on an older failed row asks again below it and leaves that row as it was.
        server.failWithStatus = 500;
        send(activity, "Why is ice slippery");
        // The failed row sits at 5, and an answered pair follows it at 6 and 7.
        waitFor(() -> activity.chattingDataList.size() == 6 && shows(activity, 5, R.id.tv_retry));
        server.failWithStatus = 0;
        send(activity, "Why is fire hot");
        waitFor(() -> activity.chattingDataList.size() == 8 && shows(activity, 7, R.id.tv_copy));
        row(activity, 5).findViewById(R.id.tv_retry).performClick();
        // Retrying row 5 adds a new pair at 8 and 9 instead of filling row 5.
        waitFor(() -> activity.chattingDataList.size() == 10 && shows(activity, 9, R.id.tv_copy));
        // Row 5 stays an error row with Retry and no loading indicator.
        assertFalse(shows(activity, 5, R.id.gp_loading));
        assertTrue(shows(activity, 5, R.id.tv_retry));
    }

    /** Job 4: stop while loading drops the pending answer; copy an answer; regenerate it. */
    @Test
    public void stopWhileLoadingCopyAndRegenerate() throws IOException {
        setCount(5);
        ChatActivity activity = launchChat(null, "");
        Socket hold = holdBackend();
        try {
            send(activity, "First question");
            waitFor(() -> shows(activity, 1, R.id.tv_stop));
            // Stop is pressed while the backend is held. The loading row goes at once, leaving
            // only the user's row.
            row(activity, 1).findViewById(R.id.tv_stop).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, activity.chattingDataList.size());
        } finally {
            release(hold);
        }
        // After release the held request completes. About a second of looper time (ten 100 ms
        // steps with real sleeps) gives the dropped answer a chance to arrive, and it must not add
        // a row.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(30);
        }
        assertEquals(1, activity.chattingDataList.size());

        send(activity, "Second question");
        waitFor(() -> activity.chattingDataList.size() == 3 && shows(activity, 2, R.id.tv_copy));
        String answer = rowText(activity, 2, R.id.type_writer);
        // Copy puts the shown answer text on the clipboard and shows the text_copied toast.
        row(activity, 2).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());

        int before = server.requests.size();
        // Regenerate sends a new request with the same prompt. It adds a user row and an answer at
        // 3 and 4, and row 2 is left in place.
        row(activity, 2).findViewById(R.id.tv_regenerate).performClick();
        waitFor(() -> activity.chattingDataList.size() == 5 && shows(activity, 4, R.id.tv_copy));
        assertTrue(server.requests.size() > before);
        assertTrue(server.requests.get(server.requests.size() - 1).contains("Second question"));
        assertEquals("Second question", rowText(activity, 3, R.id.tv_msg));
    }

    /** Job 5: counter, limit dialog with upgrade, expand/collapse, clear, back-to-bottom, new chat, back. */
    @Test
    public void inputCounterLimitExpandClearBackToBottomNewChatAndBack() {
        // 15 stored pairs give 30 rows, enough for the list to scroll off the top.
        ChatActivity activity = launchChat(seedSession(15), "");
        ActivityChattingBinding b = activity.getBinding();
        waitFor(() -> activity.chattingDataList.size() == 30 && row(activity, 29) != null);

        b.editTextInput.setText("abc");
        // The counter shows the current length over the 400-character maximum.
        assertEquals("3/400", b.tvInputCounter.getText().toString());
        // Expanding copies the input into the large editor. Collapsing copies the edited text back
        // into the small box.
        b.ivInputExpand.performClick();
        assertEquals(View.VISIBLE, b.flInputStateExpand.getVisibility());
        assertEquals("abc", b.editTextInputExpand.getText().toString());
        b.editTextInputExpand.setText("abcdef");
        b.ivInputCollapse.performClick();
        assertEquals(View.GONE, b.flInputStateExpand.getVisibility());
        assertEquals("abcdef", b.editTextInput.getText().toString());
        b.ivClear.performClick();
        assertEquals("", b.editTextInput.getText().toString());

        // 450 characters are cut to 400, and the limit dialog opens. Its upgrade button starts
        // SubscriptionActivity.
        b.editTextInput.setText(new String(new char[450]).replace('\0', 'a'));
        assertEquals(400, b.editTextInput.getText().length());
        assertTrue(showing(LimitationDialog.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_upgrade).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        b.rvChatting.scrollToPosition(0);
        // row() forces a layout, so the list really sits at the top before the looper runs and the
        // back-to-bottom button can show.
        row(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.ivBackToBottom.getVisibility());
        // The click goes back to the last row. After a layout the button is hidden and row 29 is
        // laid out.
        b.ivBackToBottom.performClick();
        row(activity, 29);
        assertEquals(View.GONE, b.ivBackToBottom.getVisibility());
        assertTrue(row(activity, 29) != null);

        // Clear all leaves one row, as a new chat starts, and empties the input.
        b.tvClearAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.chattingDataList.size());
        assertEquals("", b.editTextInput.getText().toString());

        b.ivChattingBack.performClick();
        // Back closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** Job 6: the free-use row shows the count; at 0 a send opens the add-times dialog and sends nothing. */
    @Test
    public void freeUseRowShowsCountAndAtZeroSendOpensAddTimesDialog() {
        setCount(0);
        ChatActivity activity = launchChat(null, "");
        ActivityChattingBinding b = activity.getBinding();
        // With 0 uses the free-use row shows and reads 0.
        assertEquals(View.VISIBLE, b.llFreeCount.getVisibility());
        waitFor(() -> "0".equals(b.tvCount.getText().toString()));

        int before = server.requests.size();
        send(activity, "Tell me a joke");
        // A send with no uses left opens SubscriptionDialog with the update_plan_tips text instead
        // of sending.
        waitFor(() -> showing(SubscriptionDialog.class));
        assertEquals(app.getString(R.string.update_plan_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
        // The looper runs for about a second so that any request would have gone out. None may
        // reach the server, and no row may be added.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(30);
        }
        assertEquals(before, server.requests.size());
        assertEquals(1, activity.chattingDataList.size());
        assertFalse(received("Tell me a joke"));

        // Tapping the free-use row starts SubscriptionActivity.
        b.llFreeCount.performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 7: an answer that reaches the token maximum brings the "completion limited" tip. */
    @Test
    public void completionLimitedTipAtTokenMaximum() {
        setCount(5);
        ChatActivity activity = launchChat(null, "");
        // 399 exclamation marks stay just under the 400-character input limit. The first answer
        // does not reach the maximum, so no dialog opens.
        String bangs = new String(new char[399]).replace('\0', '!');
        send(activity, bangs);
        // The answer has come (it is still typing out).
        waitFor(() -> activity.chattingDataList.size() == 2 && activity.chattingDataList.get(1).getState() != 1);
        assertFalse(showing(SubscriptionDialog.class));

        // With the first exchange as context the second answer reaches the 1600-token maximum.
        send(activity, bangs);
        // The tip opens in a SubscriptionDialog whose text is completion_limited_tips.
        waitFor(() -> showing(SubscriptionDialog.class));
        assertEquals(app.getString(R.string.completion_limited_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
    }

    // ---- rules and error paths ----

    /** Offline: the banner shows, a failed answer gets the network text and no Retry, and the use comes back. */
    @Test
    public void offlineFailureShowsNetworkTextWithoutRetryAndRefunds() {
        setCount(1);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device is offline before launch, so the network error banner shows from the start.
        shadowOf(cm).setActiveNetworkInfo(null);
        ChatActivity activity = launchChat(null, "");
        assertEquals(View.VISIBLE, activity.getBinding().gpNetworkErr.getVisibility());
        server.failWithStatus = 500;
        send(activity, "Are you there");
        // An offline failure gives the answer state 16 and the network_error_msg_tips text, with
        // no Retry.
        waitFor(() -> activity.chattingDataList.size() == 2 && activity.chattingDataList.get(1).getState() == 16
                && row(activity, 1) != null);
        assertEquals(app.getString(R.string.network_error_msg_tips), rowText(activity, 1, R.id.type_writer));
        assertFalse(shows(activity, 1, R.id.tv_retry));
        // Once the looper has run, the spent use has come back, and both the stored and the shown
        // count read 1.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(30);
        }
        assertEquals(1, storedCount());
        assertEquals("1", activity.getBinding().tvCount.getText().toString());
    }

    /** A paid user has no free-use row and sends even with no free uses left, spending none of the shown count. */
    @Test
    public void premiumUserSendsWithoutTheGate() {
        setCount(0);
        // premium is a flag on the BillingManager singleton. The finally block clears it so later
        // tests run as free users.
        BillingManager.getInstance().premium = true;
        try {
            ChatActivity activity = launchChat(null, "");
            // A paid user has no free-use row. The send goes out with 0 uses left, and no
            // SubscriptionDialog opens.
            assertEquals(View.GONE, activity.getBinding().llFreeCount.getVisibility());
            send(activity, "Premium question");
            waitFor(() -> activity.chattingDataList.size() == 2 && activity.chattingDataList.get(1).getState() != 1);
            assertTrue(received("Premium question"));
            assertFalse(showing(SubscriptionDialog.class));
        } finally {
            BillingManager.getInstance().premium = false;
        }
    }
}
