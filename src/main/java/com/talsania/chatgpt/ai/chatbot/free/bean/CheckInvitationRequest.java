/*
 * Request body that carries a single inviter id string.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

public final class CheckInvitationRequest {
    private final String inviterId;

    public CheckInvitationRequest(String inviterId) {
        this.inviterId = inviterId;
    }

    public final String getInviterId() {
        return inviterId;
    }
}
