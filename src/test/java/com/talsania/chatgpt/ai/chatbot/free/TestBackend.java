package com.talsania.chatgpt.ai.chatbot.free;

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
}
