/*
 * Holds a server time string, which stays null until it is set.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

data class ServerTimeData(var time: String? = null)
