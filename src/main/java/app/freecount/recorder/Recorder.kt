package app.freecount.recorder

import android.content.Context
import app.data.db.RecordEntity

/**
 * Free-count bookkeeping. The suspend functions are seen from Java as methods taking a
 * Continuation, whose Object return is either the result or the coroutine suspension marker.
 */
interface Recorder {
    suspend fun addFreeCount(context: Context, count: Int): RecordEntity

    suspend fun resetFreeCountByError(context: Context): Int

    /**
     * @param consume 是否需要消耗免费次数
     */
    suspend fun consumeInternalFreeCount(context: Context, consume: Boolean): Int

    /**
     * 计算免费额度
     */
    suspend fun calcFreeCount(context: Context): Int

    /**
     * Not suspending, so it runs on the caller's thread.
     */
    fun getRecordEntity(context: Context): RecordEntity
}
