/*
 * Loads one session's stored messages by its id and wraps each in ChattingData; a null DAO result
 * stays null.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity

class LoadSessionMessagesCoroutine(
    private val activity: ChatActivity,
    private val entity: SessionEntity
) {
    suspend fun run(): List<ChattingData>? {
        return AppDatabase.getInstance(activity).messageDao()
            .getMessagesBySessionId(entity.id)
            ?.map {
                // Role 1 keeps type 1; any other role, such as 0 or 3, becomes type 2.
                ChattingData(it, if (it.role != 1) 2 else 1)
            }
    }
}
