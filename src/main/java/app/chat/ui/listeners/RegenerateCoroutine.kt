/*
 * Re-sends the prompt behind a given answer. It clears the activity's current chat, looks up the
 * prompt message by the answer's promptId on the IO dispatcher, and passes that message's content
 * to sendChat.
 */
package app.chat.ui.listeners

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegenerateCoroutine(
    private val activity: ChatActivity,
    private val chattingData: ChattingData
) {

    suspend fun run() {
        // Cleared before the lookup, so it stays null even when no prompt is found.
        activity.currentChat = null
        val promptEntity = withContext(Dispatchers.IO) {
            val appDatabase = AppDatabase.Companion.getDatabase(activity)
            val messageDao = appDatabase.messageDao()
            messageDao.getMessageById(chattingData.messageEntity.promptId)
        }
        // promptEntity is null when no message with that promptId exists.
        if (null != promptEntity) {
            activity.sendChat(promptEntity.content, true, null, 1)
        } else {
            // With no matching prompt nothing is sent, and only answerPending is reset.
            activity.answerPending = false
        }
    }

}
