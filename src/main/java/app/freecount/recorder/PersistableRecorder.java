/*
 * Keeps the free-use counters in the latest database record, which holds remainingFreeCount and
 * internalRemainingFreeCount. Each operation first loads that record through
 * getPersistableRecordEntity, which inserts a default row when none exists. It then adjusts one or
 * both counters and writes the whole record back through the same DAO. The suspend operations wrap
 * this read-modify-write in a coroutine job run through CoroutineUtils.withContext on the IO
 * dispatcher. getRecordEntity does the same read directly on the calling thread. Results expose
 * remainingFreeCount raw, clamped at zero, or copied into a RecordEntity.
 */
package app.freecount.recorder;

import android.content.Context;

import app.coroutine.support.CoroutineUtils;

import app.data.db.PersistableRecordEntity;
import app.data.db.RecordEntity;

import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

public final class PersistableRecorder implements Recorder {
    @Override
    public Object addFreeCount(Context context, int count, Continuation<? super RecordEntity> continuation) {
        // Local job class that captures context, count and the enclosing recorder. create and
        // invoke each build a new instance, so every run starts from the same captured inputs.
        @DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.freecount.PersistableRecorder$addFreeCount$2", f = "PersistableRecorder.kt", l = {}, m = "invokeSuspend")
        final class AddFreeCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public AddFreeCountJob(Continuation<? super AddFreeCountJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new AddFreeCountJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new AddFreeCountJob((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineUtils.throwOnFailure(result);
                PersistableRecordEntity persistableRecordEntity =
                        PersistableRecorder.this.getPersistableRecordEntity(context);
                String message = "addFreeCount persistableRecordEntity: " + persistableRecordEntity;
                // Both counters rise by the same amount, so remaining 2 and internal 1 with count
                // 3 become 5 and 4. A negative count lowers both, with no clamping here.
                persistableRecordEntity.remainingFreeCount += count;
                persistableRecordEntity.internalRemainingFreeCount += count;
                AppDatabase.Companion.getDatabase(context).persistableRecordDao().updatePersistableRecord(persistableRecordEntity);
                // The returned RecordEntity carries remainingFreeCount across unchanged and puts
                // the internal counter into initialFreeCount. With the numbers above it holds 5
                // and 4.
                RecordEntity recordEntity = new RecordEntity();
                recordEntity.remainingFreeCount = persistableRecordEntity.remainingFreeCount;
                recordEntity.initialFreeCount = persistableRecordEntity.internalRemainingFreeCount;
                return recordEntity;
            }
        }
        // The job starts with no completion of its own; the caller's continuation is given
        // separately to withContext.
        return CoroutineUtils.withContext(Dispatchers.getIO(), new AddFreeCountJob(null), continuation);
    }

    /**
     * @return 剩余的免费次数
     */
    @Override
    public Object resetFreeCountByError(Context context, Continuation<? super Integer> continuation) {
        @DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.freecount.PersistableRecorder$resetFreeCountByError$2", f = "PersistableRecorder.kt", l = {}, m = "invokeSuspend")
        final class ResetFreeCountByErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public ResetFreeCountByErrorJob(Continuation<? super ResetFreeCountByErrorJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ResetFreeCountByErrorJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new ResetFreeCountByErrorJob((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineUtils.throwOnFailure(result);
                PersistableRecordEntity persistableRecordEntity =
                        PersistableRecorder.this.getPersistableRecordEntity(context);
                String message = "resetFreeCountByError persistableRecordEntity: " + persistableRecordEntity;
                // This only raises the internal counter to catch up with remainingFreeCount and
                // never lowers it. Remaining 3 with internal 1 leaves both at 3, while remaining 1
                // with internal 3 is saved unchanged.
                if (persistableRecordEntity.remainingFreeCount >
                        persistableRecordEntity.internalRemainingFreeCount) {
                    persistableRecordEntity.internalRemainingFreeCount =
                            persistableRecordEntity.remainingFreeCount;
                }
                AppDatabase.Companion.getDatabase(context).persistableRecordDao().updatePersistableRecord(persistableRecordEntity);

                // The record is saved before this clamp. A negative remainingFreeCount therefore
                // stays negative in storage, and only the returned value is lifted to 0.
                int remaining = persistableRecordEntity.remainingFreeCount <= 0
                        ? 0
                        : persistableRecordEntity.remainingFreeCount;
                return Integer.valueOf(remaining);
            }
        }
        return CoroutineUtils.withContext(Dispatchers.getIO(), new ResetFreeCountByErrorJob(null), continuation);
    }

    /**
     * 每次请求消耗一次免费的次数。这里进行条件的筛选。
     *
     * @param consume 是否需要消耗免费次数
     */
    @Override
    public Object consumeInternalFreeCount(Context context, boolean consume, Continuation<? super Integer> continuation) {
        // Unlike the other operations, this one uses a top-level job class that receives this
        // recorder explicitly instead of capturing it.
        return CoroutineUtils.withContext(
                Dispatchers.getIO(),
                new ConsumeInternalFreeCountJob(consume, this, context, null),
                continuation
        );
    }

    @Override
    public Object calcFreeCount(Context context, Continuation<? super Integer> continuation) {
        @DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.freecount.PersistableRecorder$calcFreeCount$2", f = "PersistableRecorder.kt", l = {}, m = "invokeSuspend")
        final class CalcFreeCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public CalcFreeCountJob(Continuation<? super CalcFreeCountJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new CalcFreeCountJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new CalcFreeCountJob((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineUtils.throwOnFailure(result);
                PersistableRecordEntity persistableRecordEntity =
                        PersistableRecorder.this.getPersistableRecordEntity(context);
                String message = "calcFreeCount persistableRecordEntity: " + persistableRecordEntity;
                // Clamping first ensures the copy below never carries a negative count into
                // remainingFreeCount.
                if (persistableRecordEntity.internalRemainingFreeCount < 0) {
                    persistableRecordEntity.internalRemainingFreeCount = 0;
                }

                // The internal counter wins. Internal 2 with remaining 4 ends as remaining 2, and
                // internal -1 with remaining 4 ends with both at 0.
                if (persistableRecordEntity.remainingFreeCount != persistableRecordEntity.internalRemainingFreeCount) {
                    persistableRecordEntity.remainingFreeCount = persistableRecordEntity.internalRemainingFreeCount;
                }
                AppDatabase.Companion.getDatabase(context).persistableRecordDao().updatePersistableRecord(persistableRecordEntity);

                // The returned count is never negative and always equals the saved internal
                // counter.
                return Integer.valueOf(persistableRecordEntity.remainingFreeCount);
            }
        }
        return CoroutineUtils.withContext(Dispatchers.getIO(), new CalcFreeCountJob(null), continuation);
    }

    @Override
    public RecordEntity getRecordEntity(Context context) {
        // There is no dispatcher switch here, so the database read, and the insert when the table
        // is empty, run on whichever thread calls this method.
        PersistableRecordEntity persistableRecordEntity = getPersistableRecordEntity(context);
        String message = "getRecordEntity persistableRecordEntity: " + persistableRecordEntity;
        RecordEntity recordEntity = new RecordEntity();
        recordEntity.remainingFreeCount = persistableRecordEntity.remainingFreeCount;
        recordEntity.initialFreeCount = persistableRecordEntity.internalRemainingFreeCount;
        return recordEntity;
    }

    /**
     * Returns the latest stored record. When getLatestPersistableRecord yields null, it inserts a
     * default PersistableRecordEntity and returns that instead. Callers change fields on the
     * result and pass it to updatePersistableRecord, so later updates act on whichever object this
     * returns.
     */
    public final PersistableRecordEntity getPersistableRecordEntity(Context context) {
        AppDatabase.Companion database = AppDatabase.Companion;
        PersistableRecordEntity persistableRecordEntity =
                database.getDatabase(context).persistableRecordDao().getLatestPersistableRecord();
        String message = "getPersistableRecordEntity persistableRecordEntity: " + persistableRecordEntity;
        if (persistableRecordEntity == null) {
            persistableRecordEntity = new PersistableRecordEntity();
            database.getDatabase(context).persistableRecordDao().insertPersistableRecord(persistableRecordEntity);
            // Fall back to the freshly created entity if it cannot be read back.
            PersistableRecordEntity stored = database.getDatabase(context).persistableRecordDao().getLatestPersistableRecord();
            if (stored != null) {
                persistableRecordEntity = stored;
            }
        }
        return persistableRecordEntity;
    }
}
