package app.freecount.recorder;

import android.content.Context;

import app.data.db.RecordEntity;

import kotlin.coroutines.Continuation;

/**
 * Free-count bookkeeping. Each Object return is either the result or the coroutine suspension
 * marker.
 */
public interface Recorder {
    Object addFreeCount(Context context, int count, Continuation<? super RecordEntity> continuation);

    Object resetFreeCountByError(Context context, Continuation<? super Integer> continuation);

    /**
     * @param consume 是否需要消耗免费次数
     */
    Object consumeInternalFreeCount(Context context, boolean consume, Continuation<? super Integer> continuation);

    /**
     * 计算免费额度
     */
    Object calcFreeCount(Context context, Continuation<? super Integer> continuation);

    /**
     * Not suspending, so it runs on the caller's thread.
     */
    RecordEntity getRecordEntity(Context context);
}
