/*
 * Immutable request body that carries an inviter id, an invitee id and an info string, each set
 * once in the constructor.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import kotlin.jvm.internal.Intrinsics;

public final class InviteeReportRequest {
    private final String info;
    private final String inviteeId;
    private final String inviterId;

    public InviteeReportRequest(String inviterId, String inviteeId, String info) {
        // Every argument is checked before any field is assigned, so a null in any of them fails
        // construction.
        Intrinsics.checkNotNullParameter(inviterId, "inviterId");
        Intrinsics.checkNotNullParameter(inviteeId, "inviteeId");
        Intrinsics.checkNotNullParameter(info, "info");
        this.inviterId = inviterId;
        this.inviteeId = inviteeId;
        this.info = info;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getInviteeId() {
        return this.inviteeId;
    }

    public final String getInviterId() {
        return this.inviterId;
    }
}
