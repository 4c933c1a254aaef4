/*
 * Passes free-count calls to the recorder inside one shared RecorderHolder, which starts out
 * wrapping a PersistableRecorder.
 */
package app.support

import android.content.Context
import app.data.db.RecordEntity
import app.freecount.recorder.PersistableRecorder
import app.freecount.recorder.RecorderHolder

object ApiFacade {
    /**
     * Java code can read this as a plain static field, ApiFacade.repository, with no getter or
     * INSTANCE.
     */
    @JvmField
    val repository: RecorderHolder = RecorderHolder(PersistableRecorder())

    /**
     * Despite the name, this adds i through addFreeCount.
     */
    suspend fun loadRecord(context: Context, i: Int): RecordEntity {
        return repository.recorder.addFreeCount(context, i)
    }

    suspend fun getCount(context: Context): Int {
        return repository.recorder.calcFreeCount(context)
    }
}
