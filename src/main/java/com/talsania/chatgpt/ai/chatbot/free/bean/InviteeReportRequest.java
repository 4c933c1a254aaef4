package com.talsania.chatgpt.ai.chatbot.free.bean;

import g.u.c.Intrinsics;

/**
 * Immutable. All three strings are fixed at construction.
 */
public final class InviteeReportRequest {
    private final String info;
    private final String inviteeId;
    private final String inviterId;

    /**
     * Both IDs are plain strings, so swapping inviterId and inviteeId still compiles.
     */
    public InviteeReportRequest(String inviterId, String inviteeId, String info) {
        Intrinsics.f(inviterId, "inviterId");
        Intrinsics.f(inviteeId, "inviteeId");
        Intrinsics.f(info, "info");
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
