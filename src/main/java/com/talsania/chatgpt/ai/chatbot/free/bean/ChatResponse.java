/*
 * Response subclass carrying one ChatData payload, which is null until setData is called.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

public final class ChatResponse extends Response {
    private ChatData data;

    public final ChatData getData() {
        return data;
    }

    public final void setData(ChatData data) {
        this.data = data;
    }
}
