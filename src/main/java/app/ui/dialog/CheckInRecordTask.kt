/*
 * Marks a pending check-in as claimed, stores it, and passes its rewards to ApiFacade.loadRecord
 * before reporting to the listener.
 */
package app.ui.dialog

import android.content.Context

import app.support.ApiFacade

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase

class CheckInRecordTask(private val context: Context, private val callback: CheckInDialog.CheckInListener) {
    suspend operator fun invoke() {
        val entity = CheckInDialog.queryCheckInEntity(context)
        if (entity != null && !entity.checkedIn) {
            entity.checkedIn = true
            AppDatabase.getDatabase(ChatAIApp.instance).checkInDao().insertCheckIn(entity)
            ApiFacade.loadRecord(context, entity.rewards)
        }
        // An already claimed record is reported but not stored again, and a null record reports 0
        // for both day and rewards.
        callback.onCollect(entity?.dayOrder ?: 0, entity?.rewards ?: 0)
    }
}
