package com.talsania.chatgpt.ai.chatbot.free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ChatServer;

/**
 * The one in-process stand-in backend the tests share: started on first use on a free local port, with the
 * app pointed at it (chat.api.url) and the check-in probe at this machine (checkin.host).
 */
public final class TestBackend {
    private static ChatServer server;

    private TestBackend() {}

    public static synchronized ChatServer get() {
        if (server == null) {
            try {
                server = ChatServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("chat.api.url", server.url());
            System.setProperty("checkin.host", "127.0.0.1");
        }
        return server;
    }

    /** Runs the main looper, letting background work go on, until the condition holds (at most 30 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background work run for about three seconds when nothing is expected to happen. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
