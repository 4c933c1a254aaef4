package app.session;

import app.data.db.MessageEntity;

import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage;

/**
 * Results of sending a chat message; every call names the session it concerns.
 */
public interface ChatSendCallback {

    void onSendSuccess(ChatSession session, MessageEntity question, MessageEntity answer, boolean isCompleted);

    void onSendError(ChatSession session, MessageEntity list, ErrorMessage errorMessage, int i);

    void onChatFailed(ChatSession session, ErrorMessage errorMessage);

    void onChatUpdated(ChatSession session, MessageEntity messageEntity);
}
