/*
 * Holds an invitation record: inviter and invitee ids, info and creation time.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

data class CheckInvitationData(val inviterId: String, val inviteeId: String, val info: String, val createTime: String){
}
