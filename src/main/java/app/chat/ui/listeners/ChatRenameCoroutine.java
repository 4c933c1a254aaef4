/*
 * Coroutine body that renames the activity's current chat session. It writes the new name into the
 * session's question field and then saves the session through the session DAO. Both create and
 * invoke build a fresh instance holding the same activity and name. invokeSuspend does all of the
 * work in one pass with no suspension point.
 */
package app.chat.ui.listeners;

import app.data.db.SessionDao;
import app.session.ChatSession;
import app.coroutine.support.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity$rename$1", f = "ChatActivity.kt", l = {}, m = "invokeSuspend")
/* compiled from: ChatActivity.kt */
public final class ChatRenameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The text stored as the session's question, which is the value this rename changes.
    public final String newName;
    public final ChatActivity activity;

    public ChatRenameCoroutine(ChatActivity activity, String newName, Continuation<? super ChatRenameCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance bound to the supplied continuation, and it carries the
        // same activity and new name.
        return (Continuation<Unit>) (Continuation) new ChatRenameCoroutine(this.activity, this.newName, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ChatRenameCoroutine chatRenameCoroutine = new ChatRenameCoroutine(this.activity, this.newName, continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns Unit rather than the value of invokeSuspend.
        chatRenameCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SessionEntity sessionEntity;
        CoroutineUtils.throwOnFailure(obj);
        ChatSession chatSession = this.activity.chatHelper;
        // The in-memory change is skipped when there is no helper or the helper holds no session.
        if (!(chatSession == null || (sessionEntity = chatSession.getSession()) == null)) {
            sessionEntity.setQuestion(this.newName);
        }
        // The database instance is obtained with the activity as context. The update writes the
        // same session object that was modified above.
        SessionDao sessionDao = AppDatabase.companion.getInstance(this.activity).sessionDao();
        ChatSession chatSession2 = this.activity.chatHelper;
        // The save step needs both chatHelper and its session to be non-null; checkNotNull throws
        // if either is null at this point.
        Intrinsics.checkNotNull(chatSession2);
        SessionEntity sessionEntity2 = chatSession2.getSession();
        Intrinsics.checkNotNull(sessionEntity2);
        sessionDao.updateSession(sessionEntity2);
        return Unit.INSTANCE;
    }
}
