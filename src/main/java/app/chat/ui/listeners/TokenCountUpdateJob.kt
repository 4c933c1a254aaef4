/*
 * Writes ApiFacade.getCount's result into tvCount; the calling coroutine must be on the main
 * thread to touch the view.
 */
package app.chat.ui.listeners

import app.support.ApiFacade
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity

class TokenCountUpdateJob(private val activity: ChatActivity) {
    suspend fun run() {
        activity.binding.tvCount.text = ApiFacade.getCount(activity).toString()
    }
}
