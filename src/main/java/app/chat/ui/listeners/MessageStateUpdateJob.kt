/*
 * Finishes a reply: it sets the message's state to 4 and clears replySpeaking. It then saves
 * tempPosition as the entity's cursorIndex to the database on the IO dispatcher and redraws the
 * row.
 */
package app.chat.ui.listeners

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageStateUpdateJob(private val chattingData: ChattingData,
                            private val activity: ChatActivity,
                            private val adapter: BaseQuickAdapter<*, *>,
                            private val position: Int) {
    suspend fun run() {
        chattingData.state = 4
        activity.replySpeaking = false
        chattingData.messageEntity.cursorIndex = chattingData.tempPosition
        withContext(Dispatchers.IO) {
            AppDatabase.getInstance(activity).messageDao().updateMessages(chattingData.messageEntity)
        }
        // This runs after withContext returns on the caller's dispatcher, so the row is redrawn
        // only after the database write finishes.
        adapter.notifyItemChanged(position)
    }
}
