/*
 * Runs the chat session and the ChatApi client under Robolectric against the ChatServer that
 * TestBackend.get() shares, and checks three things: the rows stored in AppDatabase, what the
 * Listener receives and the requests the server logged. Tests set public fields of that shared
 * server (down, failWithStatus, answerCode) to force failures, and tearDown puts them back so the
 * next test starts with a working backend. Suspend ChatApi calls run synchronously through call(),
 * which blocks in runBlocking. Session sends finish on other threads and are awaited by polling
 * with waitFor. Every test starts only after setUp sees TokenCounting return a positive count.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatData;
import com.talsania.chatgpt.ai.chatbot.free.bean.CheckInvitationData;
import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage;
import com.talsania.chatgpt.ai.chatbot.free.bean.InviteeData;
import com.talsania.chatgpt.ai.chatbot.free.bean.Message;
import com.talsania.chatgpt.ai.chatbot.free.bean.ServerTimeData;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import app.api.ChatApi;
import app.data.db.BeInvitedRecordEntity;
import app.data.db.MessageEntity;
import app.freecount.either.Either;
import app.freecount.state.UiState;
import app.session.ChatSendCallback;
import app.session.ChatSession;
import app.tokenizer.ChatConfig;
import app.tokenizer.TokenCounting;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 3: the chat session and the API client against the in-process stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ChatBackendTest {
    /**
     * One server object serves the whole class, and nothing here clears its request log or invitee
     * map. So lastSent reads the newest chat request, and the invitation test uses a random
     * inviter id.
     */
    private static final ChatServer server;

    static {
        server = TestBackend.get();
    }

    /**
     * Set in setUp. The config's getErrorText reads a string resource through it, so the config
     * must not be asked for error text before setUp has run.
     */
    private Context app;

    /** The free user's limits, as the chat screens' ChatConfigProvider gives them. */
    private final ChatConfig config = new ChatConfig() {
        public String getIdentityTips() { return ""; }
        // The state argument is ignored, so every failed answer stored through this config gets
        // the same error_tips text, which the error test compares against the stored row.
        public String getErrorText(int state) { return app.getString(R.string.error_tips); }
        public String getDescription() { return ""; }
        public int getMaxTokens() { return 1600; }
        // The 800-token limit is what makes the follow-up test leave its 500-word pair out of the
        // request. 1600 is the maximum reported through getMaxTokens.
        public int getTokenLimit() { return 800; }
    };

    /** Records what the session reports, as the chat screens receive it. */
    static final class Listener implements ChatSendCallback {
        /**
         * Each field holds only the latest callback's value. send() makes a fresh Listener for
         * each prompt, so an answer left from an earlier send cannot end the next wait.
         */
        MessageEntity updated, answer, failedAnswer;
        /**
         * -1 means onCompletion has not run yet. The first test requires the reported total to be
         * larger than the answer row's own token count.
         */
        int totalTokens = -1;

        /**
         * Only the failed answer row is kept. Setting it ends the wait in send() just as a
         * successful answer does.
         */
        public void onError(ChatSession s, MessageEntity prompt, MessageEntity a, boolean online) { failedAnswer = a; }
        public void onCompletion(ChatSession s, MessageEntity a, ErrorMessage e, int total) { answer = a; totalTokens = total; }
        public void onRetry(ChatSession s, ErrorMessage e) {}
        public void onChatUpdated(ChatSession s, MessageEntity m) { updated = m; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Blocks until the tokenizer gives a positive count. Sends pass countTokens(prompt), and
        // the first test compares the stored prompt tokens with it and requires them to be above
        // zero.
        waitFor(() -> TokenCounting.countTokens("hello") > 0);
    }

    @After
    public void tearDown() {
        // Resets the shared server's switches. With answerCode 200 the reply counts as a success,
        // so chatError() returns null.
        server.down = false;
        server.failWithStatus = 0;
        server.answerCode = 200;
    }

    /** Sends a prompt as the chat screen's send button does and waits for its answer. */
    private Listener send(ChatSession chat, String prompt) {
        Listener l = new Listener();
        // The listener is set before sendChat, so every callback from this send reaches it.
        chat.setListener(l);
        // The caller works out the prompt's token count and passes it in. The stored prompt row is
        // expected to carry the same number.
        chat.sendChat(prompt, TokenCounting.countTokens(prompt), null, null, false);
        // Returns on either outcome, so a failing backend does not hang the test. Callers tell the
        // cases apart by which field is set.
        waitFor(() -> l.answer != null || l.failedAnswer != null);
        return l;
    }

    private List<MessageEntity> messages(SessionEntity s) {
        // Reads the rows through the Room DAO in the order it returns them. The tests take index 0
        // as the prompt and index 1 as its answer.
        return AppDatabase.getDatabase(app).messageDao().getMessagesBySessionId(s.getId());
    }

    /** The messages of the last chat request the backend received. */
    private static List<String> lastSent() {
        // Works on a copy so the server's list is left as it is, and reverses it so the newest
        // request is checked first.
        List<String> reqs = new ArrayList<>(server.requests);
        Collections.reverse(reqs);
        for (String r : reqs) {
            // Only log entries with the "gpt35 " prefix are chat requests. substring(6) drops
            // those six characters and leaves the JSON body.
            if (r.startsWith("gpt35 ")) {
                JsonArray arr = JsonParser.parseString(r.substring(6)).getAsJsonObject().getAsJsonArray("messages");
                List<String> out = new ArrayList<>();
                for (JsonElement e : arr) {
                    JsonObject m = e.getAsJsonObject();
                    // Each message becomes "role:content". For example, a first prompt gives the
                    // list ["user:What is the tallest mountain"].
                    out.add(m.get("role").getAsString() + ":" + m.get("content").getAsString());
                }
                return out;
            }
        }
        // Returns null when no chat request has been logged, so the list comparison fails instead
        // of throwing.
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            // Runs the suspend function on the test thread until it completes. The lambda hands
            // the Continuation on as the last argument, which is how Java calls a Kotlin suspend
            // function.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, and this turns it into a test failure.
            throw new AssertionError(e);
        }
    }

    private static UiState chatError() {
        List<Message> one = Collections.singletonList(new Message("user", "Hi"));
        // Sends one user "Hi" message straight through ChatApi, without a ChatSession, so only the
        // API's mapping of the server's reply is exercised.
        Either<UiState, ChatData> r = call((scope, c) -> ChatApi.INSTANCE.sendChat(one, 1, 800, "us", c));
        // Returns the UiState inside an ApiError, or null for any other Either, so a successful
        // call reads as null.
        return r instanceof Either.ApiError ? ((Either.ApiError<UiState, ChatData>) r).value : null;
    }

    /** Job 1: a prompt in a new session stores the session, the prompt and the backend's answer. */
    @Test
    public void newSessionPromptStoresSessionPromptAndComputedAnswer() {
        // Built with two nulls, the session starts with no stored chat. After the send,
        // getSession() returns a row the database knows.
        ChatSession chat = new ChatSession(null, null, config);
        String prompt = "What is the tallest mountain";
        Listener l = send(chat, prompt);

        assertEquals(prompt, l.updated.content);
        SessionEntity session = AppDatabase.getDatabase(app).sessionDao().getSessionById(chat.getSession().getId());
        assertEquals(prompt, session.getQuestion());
        List<MessageEntity> rows = messages(session);
        assertEquals(2, rows.size());
        MessageEntity q = rows.get(0), a = rows.get(1);
        assertEquals(1, q.role);
        assertEquals(prompt, q.content);
        assertEquals(TokenCounting.countTokens(prompt), q.tokens);
        assertTrue(q.tokens > 0);
        assertEquals(2, a.role);
        // The server builds its answer from the request. This five-word prompt with no history
        // gives 5 words, 0 earlier messages and the last word "mountain".
        assertEquals("You asked about \"" + prompt + "\" (5 words), after 0 earlier messages. Its last word is \"mountain\".",
                a.content);
        assertEquals(q.id, a.promptId);
        assertEquals(q.id, session.getQuestionMessageId());
        assertEquals(a.id, session.getAnswerMessageId());
        // the listener gets the stored answer with the backend's token counts
        assertEquals(a.id, l.answer.id);
        // The total reported to the listener must be larger than the answer row's tokens, and the
        // same total is saved on the session.
        assertTrue(l.totalTokens > a.tokens && a.tokens > 0);
        assertEquals(l.totalTokens, session.getTotalTokens());
        // The first request carries only the new prompt, with no history.
        assertEquals(Collections.singletonList("user:" + prompt), lastSent());
    }

    /** Job 2: a follow-up carries the earlier pairs oldest-first, only as many as the token budget holds. */
    @Test
    public void followUpSendsEarlierPairsOldestFirstWithinBudget() {
        ChatSession chat = new ChatSession(null, null, config);
        // Each send waits for its answer, so the history builds in order: two small pairs, then
        // the oversized pair, then the final question.
        String a1 = send(chat, "Name a red fruit").answer.content;
        String a2 = send(chat, "Name a green fruit").answer.content;
        // a pair far larger than the budget (800 tokens for a free user, less the prompt)
        String big = String.join(" ", Collections.nCopies(500, "banana"));
        send(chat, big);
        Listener last = send(chat, "Which did I name first");

        // The big pair is the most recent one, yet it is missing while both older pairs are sent.
        // So a pair that does not fit is skipped, and the selection does not stop there.
        assertEquals(java.util.Arrays.asList("user:Name a red fruit", "assistant:" + a1,
                "user:Name a green fruit", "assistant:" + a2, "user:Which did I name first"), lastSent());
        // "4 earlier messages" matches the two small pairs, which shows the server received the
        // same history that lastSent read.
        assertTrue(last.answer.content.contains("after 4 earlier messages"));
        // All four pairs stay stored (8 rows). The budget trims only what is sent.
        assertEquals(8, messages(chat.getSession()).size());
    }

    /** Job 3: backend down or failing: UiState as ChatApi maps it, and an error answer row. */
    @Test
    public void errorsMapToUiStatesAndStoreAnErrorAnswer() {
        // With down set the server cannot be reached, and ChatApi maps that to UiState.Network.
        server.down = true;
        assertTrue(chatError() instanceof UiState.Network);
        ChatSession chat = new ChatSession(null, null, config);
        // Even with the backend down, the session stores a prompt row and an answer row and
        // reports through onError, never onCompletion.
        Listener l = send(chat, "Are you there");
        assertEquals(null, l.answer);
        List<MessageEntity> rows = messages(chat.getSession());
        assertEquals(2, rows.size());
        MessageEntity err = rows.get(1);
        assertEquals(2, err.role);
        assertEquals(2, err.state); // online device, failed request
        assertEquals(app.getString(R.string.error_tips), err.content);
        assertEquals(rows.get(0).id, err.promptId);
        assertEquals(err.id, l.failedAnswer.id);

        // the device offline: the answer row says so (state 4)
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Listener offline = send(chat, "Still there");
        assertEquals(4, offline.failedAnswer.state);
        server.down = false;

        // failWithStatus makes the server reply with that HTTP status. Both 500 and 503 map to
        // ServerError, 404 maps to ClientError and 302 maps to Redirect.
        server.failWithStatus = 500;
        assertTrue(chatError() instanceof UiState.ServerError);
        server.failWithStatus = 503;
        assertTrue(chatError() instanceof UiState.ServerError);
        server.failWithStatus = 404;
        assertTrue(chatError() instanceof UiState.ClientError);
        server.failWithStatus = 302;
        assertTrue(chatError() instanceof UiState.Redirect);
        server.failWithStatus = 0;

        // answerCode leaves the HTTP exchange successful but changes the code inside the reply.
        // Each of 301, 303, 5301 and 5303 maps to its own UiState, and 200 gives a success.
        server.answerCode = 301;
        assertTrue(chatError() instanceof UiState.Code301);
        server.answerCode = 303;
        assertTrue(chatError() instanceof UiState.Code303);
        server.answerCode = 5301;
        assertTrue(chatError() instanceof UiState.Code5301);
        server.answerCode = 5303;
        assertTrue(chatError() instanceof UiState.Code5303);
        server.answerCode = 200;
        assertEquals(null, chatError());
    }

    /** Job 4: server time, invitee report and invitation list reach the backend and return what it holds. */
    @Test
    public void serverTimeInviteeReportAndInvitationList() throws Exception {
        // The server time comes as a UTC "yyyy-MM-dd HH:mm:ss" string. It must lie within 120000
        // ms (two minutes) of this machine's clock.
        Either<UiState, ServerTimeData> time = call((s, c) -> ChatApi.INSTANCE.getNetworkTime(c));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long t = utc.parse(((Either.ApiSuccess<UiState, ServerTimeData>) time).value.getTime()).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - t) < 120_000);

        // A random inviter id keeps this test's invitees apart from any the shared server already
        // holds.
        String inviter = "inviter-" + UUID.randomUUID();
        BeInvitedRecordEntity record = new BeInvitedRecordEntity();
        record.receivedCode = inviter;
        record.inviteeName = "Pixel 8";
        // The same invitee is reported twice. The first report gives code 1 and the repeat gives
        // code 2, so the server remembers earlier reports.
        Either<UiState, InviteeData> first = call((s, c) -> ChatApi.INSTANCE.reportInvitee(record, "invitee-1", c));
        assertEquals(1, ((Either.ApiSuccess<UiState, InviteeData>) first).value.getCode());
        Either<UiState, InviteeData> again = call((s, c) -> ChatApi.INSTANCE.reportInvitee(record, "invitee-1", c));
        assertEquals(2, ((Either.ApiSuccess<UiState, InviteeData>) again).value.getCode());

        // After two reports the list still has one entry, so the repeat was not added a second
        // time.
        Either<UiState, List<CheckInvitationData>> list = call((s, c) -> ChatApi.INSTANCE.checkInvitationList(inviter, c));
        List<CheckInvitationData> invitees = ((Either.ApiSuccess<UiState, List<CheckInvitationData>>) list).value;
        assertEquals(1, invitees.size());
        assertEquals("invitee-1", invitees.get(0).getInviteeId());
        assertEquals("Pixel 8", invitees.get(0).getInfo());
        assertEquals(inviter, invitees.get(0).getInviterId());
        assertNotNull(server.invitees.get(inviter));
    }
}
