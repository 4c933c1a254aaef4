package chat.session;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

/**
 * Callbacks for session changes: new session, updated entity, a new empty chat (optionally clearing the input).
 */
public interface SessionListener {
    void onNewSession();

    void onSessionUpdated(SessionEntity sessionEntity);

    void onNewChat(boolean clearInput);
}
