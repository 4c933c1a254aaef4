/*
 * Coroutine body that reloads the current chat session from the app database by its id. It copies
 * the stored show-in value onto the SessionEntity held by ChatActivity's chatHelper. create and
 * invoke each build a fresh instance bound to the same activity, and invoke runs invokeSuspend at
 * once and returns Unit. The body has no suspension points, so it runs straight through on the
 * dispatcher it was launched on.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import java.util.Objects;

import app.coroutine.support.CoroutineUtils;
import app.data.db.SessionDao;
import app.session.ChatSession;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity$checkShowInState$1", f = "ChatActivity.kt", l = {}, m = "invokeSuspend")
public final class CheckShowInStateAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatActivity chatActivity;

    public CheckShowInStateAction(ChatActivity chatActivity, Continuation<? super CheckShowInStateAction> continuation) {
        super(2, (Continuation) continuation);
        this.chatActivity = chatActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckShowInStateAction(this.chatActivity, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        CheckShowInStateAction action = new CheckShowInStateAction(this.chatActivity, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result, as a resumed coroutine body must
        // before doing its work.
        CoroutineUtils.throwOnFailure(obj);
        SessionDao sessionDao = AppDatabase.companion.getInstance(this.chatActivity).sessionDao();
        ChatSession chatSession = this.chatActivity.chatHelper;
        // Both chatHelper and its session must already be set; otherwise requireNonNull throws a
        // NullPointerException and the coroutine ends with that error.
        Objects.requireNonNull(chatSession);
        SessionEntity session = chatSession.getSession();
        Objects.requireNonNull(session);
        // The lookup returns the stored row directly, with no suspension, so it blocks the thread
        // this coroutine runs on.
        SessionEntity sessionById = sessionDao.getSessionById(session.getId());
        String message = "checkShowInState sessionEntity: " + sessionById;
        // When no stored row exists for the id, the lookup gives null and the in-memory show-in
        // value stays as it was.
        if (sessionById != null) {
            // Copy the stored show-in state onto the session held in memory
            ChatSession chatSession2 = this.chatActivity.chatHelper;
            Objects.requireNonNull(chatSession2);
            SessionEntity currentSession = chatSession2.getSession();
            Objects.requireNonNull(currentSession);
            currentSession.setShowIn(sessionById.getShowIn());
        }
        return Unit.INSTANCE;
    }
}
