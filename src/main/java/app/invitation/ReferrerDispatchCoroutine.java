/*
 * Coroutine body that turns an install referrer string into a stored invite record and then asks
 * its InstallationSourceTask to report it. It takes the code after "code=", fills a new
 * BeInvitedRecordEntity, inserts it through the app database DAO and then calls reportInviteeInfo,
 * so the insert always comes before the report call. create and invoke build a new instance for
 * each start and run it at once, as the other coroutine bodies in this package do.
 */
package app.invitation;

import android.os.Build;

import app.coroutine.support.CoroutineUtils;
import app.data.db.BeInvitedRecordEntity;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.invitation.InstallationSourceTask$dispatchInstallReferrer$1", f = "InstallationSourceTask.kt", l = {}, m = "invokeSuspend")
public final class ReferrerDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The raw referrer text; substring is called on it, so a null value throws.
    public final String referrer;
    // Owner whose reportInviteeInfo runs after the record is inserted.
    public final InstallationSourceTask task;

    public ReferrerDispatchCoroutine(String str, InstallationSourceTask installationSourceTask, Continuation<? super ReferrerDispatchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.referrer = str;
        this.task = installationSourceTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries both the referrer and the owner into the new instance, so each start works on
        // the same input.
        return (Continuation<Unit>) (Continuation) new ReferrerDispatchCoroutine(this.referrer, this.task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReferrerDispatchCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any record is built.
        CoroutineUtils.throwOnFailure(obj);
        // Example: "x&code=AB12" yields "AB12". Without "code=", indexOf gives -1, so the
        // substring starts at index 4; a referrer shorter than four characters throws.
        // the invite code is everything after "code=" in the referrer
        String code = referrer.substring(StringsKt.indexOf(referrer, "code=", 0, false) + 5);
        BeInvitedRecordEntity record = new BeInvitedRecordEntity();
        record.receivedCode = code;
        record.inviteeName = Build.MODEL;
        // The record starts unreported, tagged with the device model and the current time.
        record.lastModified = System.currentTimeMillis();
        record.reported = false;
        // The database comes from the application instance, not from a passed context; the insert
        // returns before reportInviteeInfo is called.
        AppDatabase.companion.getDatabase(ChatAIApp.getInstance()).beInvitedRecordDao().insertRecord(record);
        task.reportInviteeInfo();
        return Unit.INSTANCE;
    }
}
