/*
 * Runs one consume step against the stored free-count record. It loads the record through its
 * PersistableRecorder, optionally takes one from the internal counter, writes the record back and
 * yields the stored remaining count as an Integer. PersistableRecorder.consumeInternalFreeCount
 * builds this job and hands it to CoroutineUtils.withContext with the IO dispatcher.
 */
package app.freecount.recorder;

import android.content.Context;

import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutine.support.CoroutineUtils;

import app.data.db.PersistableRecordEntity;

@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.freecount.PersistableRecorder$consumeInternalFreeCount$2", f = "PersistableRecorder.kt", l = {}, m = "invokeSuspend")
public final class ConsumeInternalFreeCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean consume;
    public final PersistableRecorder recorder;
    public final Context context;

    public ConsumeInternalFreeCountJob(
            boolean consume,
            PersistableRecorder recorder,
            Context context,
            Continuation<? super ConsumeInternalFreeCountJob> completion
    ) {
        super(2, (Continuation) completion);
        this.consume = consume;
        this.recorder = recorder;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ConsumeInternalFreeCountJob(consume, recorder, context, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ConsumeInternalFreeCountJob(consume, recorder, context, (Continuation) completion)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineUtils.throwOnFailure(value);
        PersistableRecordEntity persistableRecordEntity = recorder.getPersistableRecordEntity(context);
        String message = "consumeInternalFreeCount persistableRecordEntity: " + persistableRecordEntity;
        if (consume) {
            // Decrement then clamp. An internal count of 3 becomes 2, while 0 becomes -1 and is
            // reset to 0, so this path never stores a value below zero.
            persistableRecordEntity.internalRemainingFreeCount -= 1;
            if (persistableRecordEntity.internalRemainingFreeCount < 0) {
                persistableRecordEntity.internalRemainingFreeCount = 0;
            }
        }
        // The record is written back even when consume is false. A call with false still saves
        // whatever getPersistableRecordEntity returned, including a newly inserted default row.
        AppDatabase.Companion.getDatabase(context).persistableRecordDao().updatePersistableRecord(persistableRecordEntity);

        // The result reads remainingFreeCount, which this job does not change. A stored -2 is
        // returned as 0.
        int remaining = persistableRecordEntity.remainingFreeCount > 0
                ? persistableRecordEntity.remainingFreeCount
                : 0;
        return Integer.valueOf(remaining);
    }
}
