/*
 * Pairs a role string with message content as an immutable value.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

data class Message(val role: String, val content: String) {
}
