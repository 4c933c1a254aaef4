package com.talsania.chatgpt.ai.chatbot.free.utils;

/**
 * Posted after an accepted tap; running it accepts taps again.
 */
public final class ClickGuardRelease implements Runnable {
    public static final ClickGuardRelease INSTANCE = new ClickGuardRelease();

    private ClickGuardRelease() {
    }

    @Override
    public void run() {
        ClickGuard.isLocked = false;
    }
}
