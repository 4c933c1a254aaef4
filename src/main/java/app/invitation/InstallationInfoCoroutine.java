/*
 * Coroutine body that reads the latest invite record from the app database for a context. create
 * copies the context into a new instance bound to the given continuation. invoke builds that
 * instance and runs invokeSuspend at once. invokeSuspend rethrows a failed resume result before it
 * queries the database, and the record it reads is the coroutine's result.
 */
package app.invitation;

import android.content.Context;

import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;

import app.coroutine.support.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that returns the latest invite record (be_invited_record) for the given context.
 */
@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.invitation.InstallationSourceTask$getInstallationInfo$2", f = "InstallationSourceTask.kt", l = {}, m = "invokeSuspend")
public final class InstallationInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public InstallationInfoCoroutine(Context context, Continuation<? super InstallationInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, and the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new InstallationInfoCoroutine(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstallationInfoCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The DAO call is a plain call on the current thread with no suspension point, so the body
        // finishes in one pass.
        return AppDatabase.companion.getDatabase(this.context).beInvitedRecordDao().getLatestRecord();
    }
}
