/*
 * Immutable request body that holds the message list, an int provider flag, a token limit and a
 * loc string, all set once in the constructor.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import java.util.List;

public final class ChatRequest {
    private final List<Message> messages;
    /**
     * Stored as an int, not a boolean; ChatRequestKt declares OPEN_AI = 0 and AZURE = 1.
     */
    private final int isAzure;
    private final int limitToken;
    private final String loc;

    public ChatRequest(List<Message> messages, int isAzure, int limitToken, String loc) {
        this.messages = messages;
        this.isAzure = isAzure;
        this.limitToken = limitToken;
        this.loc = loc;
    }

    public final int getLimitToken() {
        return limitToken;
    }

    public final String getLoc() {
        return loc;
    }

    public final List<Message> getMessages() {
        return messages;
    }

    public final int isAzure() {
        return isAzure;
    }
}
