package com.talsania.chatgpt.ai.chatbot.free.utils;

/**
 * App-wide double-tap lock: set when a tap is accepted, cleared by ClickGuardRelease.
 */
public final class ClickGuard {
    public static boolean isLocked;

    private ClickGuard() {
    }
}
