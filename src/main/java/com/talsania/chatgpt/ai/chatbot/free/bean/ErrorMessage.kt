/*
 * Wraps one ChattingData item as an immutable error message value.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

data class ErrorMessage(val chattingData: ChattingData) {
}
