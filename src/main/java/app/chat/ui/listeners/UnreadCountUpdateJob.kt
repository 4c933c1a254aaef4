/*
 * Writes the string form of loadRecordEntity's result into tvCount, the view TokenCountUpdateJob
 * also fills.
 */
package app.chat.ui.listeners

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity

class UnreadCountUpdateJob(private val activity: ChatActivity) {
    suspend fun run() {
        activity.binding.tvCount.text = activity.loadRecordEntity().toString()
    }
}
