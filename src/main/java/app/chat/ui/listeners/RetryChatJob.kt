package app.chat.ui.listeners

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import app.data.db.MessageEntity
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryChatJob(
    private val activity: ToolChatActivity,
    private val retry: Boolean,
    private val chattingData: ChattingData
) {
    /**
     * Resends the user's text for this message (the stored prompt is already formatted, and
     * sendChatCore formats it with the tool's prompt); with retry set, the message is passed along
     * as an ErrorMessage.
     */
    suspend fun run() {
        val record = queryMessage(chattingData.messageEntity.promptId)
        // No stored prompt means nothing is resent, and answerPending is reset before returning.
        if (record == null) {
            activity.answerPending = false
            return
        }
        activity.sendChat(activity.pendingContent, true, if (retry) ErrorMessage(chattingData) else null, 2)
    }

    private suspend fun queryMessage(id: Long): MessageEntity? {
        return withContext(Dispatchers.IO) {
            AppDatabase.getInstance(activity).messageDao().getMessageById(id)
        }
    }
}
