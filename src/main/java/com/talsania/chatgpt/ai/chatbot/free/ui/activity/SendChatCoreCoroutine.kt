/*
 * Calls the recorder's consumeInternalFreeCount with the retry flag, then shows the returned count
 * as text in tvCount.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import app.support.ApiFacade

class SendChatCoreCoroutine(private val activity: ChatActivity, private val isRetry: Boolean) {
    suspend fun run() {
        val sendCount = ApiFacade.repository.recorder.consumeInternalFreeCount(activity, isRetry)
        activity.binding.tvCount.setText("$sendCount")
    }
}
