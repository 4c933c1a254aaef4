/*
 * Holds returned chat content with its finish reason and token counts.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

data class ChatData(
    val finishReason: String,
    val promptTokens: Int,
    val totalTokens: Int,
    val content: String
){
}
