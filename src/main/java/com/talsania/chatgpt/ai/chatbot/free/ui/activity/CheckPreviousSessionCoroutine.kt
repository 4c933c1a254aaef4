/*
 * Stores the database's latest session in ChatActivity.currentSession, a field shared at class
 * level.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase

class CheckPreviousSessionCoroutine(private val activity: ChatActivity) {
    suspend fun run() {
        ChatActivity.currentSession = AppDatabase.getInstance(activity).sessionDao().getLatestSession()
    }
}
