/*
 * Constants for message role strings and two int provider codes, 0 and 1.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

public final class ChatRequestKt {
    public static final String SYSTEM = "system";
    public static final String USER = "user";
    public static final String ASSISTANT = "assistant";

    public static final int OPEN_AI = 0;
    public static final int AZURE = 1;
}
