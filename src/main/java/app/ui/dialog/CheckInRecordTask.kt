package app.ui.dialog

import android.content.Context

import app.support.ApiFacade

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase

/**
 * Marks the pending check-in as collected, stores it and records its rewards.
 */
class CheckInRecordTask(private val context: Context, private val callback: CheckInDialogHost.CheckInCallback) {
    suspend operator fun invoke() {
        val entity = CheckInDialogHost.queryCheckInEntity(context)
        if (entity != null && !entity.checkedIn) {
            entity.checkedIn = true
            AppDatabase.getDatabase(ChatAIApp.instance).messageDao().insert(entity)
            ApiFacade.loadRecord(context, entity.rewards)
        }
        // This runs even when nothing was collected. A missing entity reports zero rewards and day
        // zero.
        callback.onCollect(entity?.rewards ?: 0, entity?.dayOrder ?: 0)
    }
}
