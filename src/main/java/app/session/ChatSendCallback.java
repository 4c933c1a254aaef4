package app.session;

import app.data.db.MessageEntity;

import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage;

/**
 * Results of sending a chat message; every call names the session it concerns. onError gets the
 * stored failure answer, onCompletion the stored answer with the reply's total tokens, onRetry the
 * retried row before it is sent again.
 */
public interface ChatSendCallback {

    void onError(ChatSession session, MessageEntity question, MessageEntity answer, boolean isNetworkAvailable);

    void onCompletion(ChatSession session, MessageEntity answer, ErrorMessage errorMessage, int totalTokens);

    void onRetry(ChatSession session, ErrorMessage errorMessage);

    void onChatUpdated(ChatSession session, MessageEntity messageEntity);
}
