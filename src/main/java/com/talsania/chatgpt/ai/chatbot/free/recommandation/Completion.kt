/*
 * Holds one completion text, keyed by topic resource names, with its finish reason and token
 * counts.
 */
package com.talsania.chatgpt.ai.chatbot.free.recommandation

data class Completion(
    val topicResKey: String, val topicPromptResKey: String, val lg_re: String,
    val completion: String, val finishReason: String, val promptTokens: Int, val totalTokens: Int
)
