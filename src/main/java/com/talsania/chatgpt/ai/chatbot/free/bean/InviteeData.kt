/*
 * Holds a single mutable integer code for an invitee.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

data class InviteeData(var code: Int){
}
