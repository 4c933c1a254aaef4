package chat.session;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

/**
 * Callbacks for session changes: new session, updated entity, typing on/off.
 */
public interface SessionListener {
    void onNewSession();

    void onSessionUpdated(SessionEntity sessionEntity);

    void onTypingChanged(boolean typing);
}
