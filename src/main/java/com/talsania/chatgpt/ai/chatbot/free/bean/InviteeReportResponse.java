/*
 * Response subtype whose payload is an InviteeData, which stays null until setData is called.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

public final class InviteeReportResponse extends Response {
    private InviteeData data;

    public final InviteeData getData() {
        return this.data;
    }

    public final void setData(InviteeData inviteeData) {
        this.data = inviteeData;
    }
}
