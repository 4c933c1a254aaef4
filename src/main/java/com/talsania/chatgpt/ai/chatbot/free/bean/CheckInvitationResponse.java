/*
 * Response subclass whose payload is a list of CheckInvitationData, null until setData is called.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import java.util.List;

public final class CheckInvitationResponse extends Response {
    private List<CheckInvitationData> data;

    public final List<CheckInvitationData> getData() {
        return data;
    }

    public final void setData(List<CheckInvitationData> data) {
        this.data = data;
    }
}
