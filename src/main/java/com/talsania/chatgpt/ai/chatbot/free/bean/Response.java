/*
 * Shared base for server replies, holding a status code, a message, a success flag and a time
 * string; subclasses extend it with a data field.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import kotlin.jvm.internal.Intrinsics;

public abstract class Response {
    /**
     * The defaults are -1 and empty strings, so before any setter runs the getters return these
     * instead of null, and the string setters reject null.
     */
    private int code = -1;
    private String message = "";
    private boolean success;
    private String time = "";

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
}
