/*
 * Fetches the stored message whose id equals the given entry's promptId and returns the DAO result
 * unchanged.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase

class LoadRetryPromptCoroutine(private val activity: ChatActivity, private val data: ChattingData) {
    suspend fun run() =
        AppDatabase.getInstance(activity).messageDao()
            .getMessageById(data.messageEntity.promptId)
}
