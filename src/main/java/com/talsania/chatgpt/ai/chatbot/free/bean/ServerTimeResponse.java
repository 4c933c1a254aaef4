/*
 * Response subtype carrying a ServerTimeData payload, which is null until setData stores one.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

public final class ServerTimeResponse extends Response {
    private ServerTimeData data;

    public final ServerTimeData getData() {
        return this.data;
    }

    public final void setData(ServerTimeData serverTimeData) {
        this.data = serverTimeData;
    }
}
