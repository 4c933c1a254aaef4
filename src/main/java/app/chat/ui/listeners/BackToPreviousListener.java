/*
 * Click handler that brings the chat screen back to the session kept aside in ChatActivity's
 * static currentSession. It clears the typed input and the current chat, then hands that session
 * to onSessionUpdated.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import java.util.Objects;

import app.analytics.Analytics;

/**
 * Restores the session kept in the static ChatActivity.currentSession. Does nothing when none is
 * kept.
 */
public final class BackToPreviousListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public BackToPreviousListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = this.chatActivity;
        Analytics.logEvent("back_to_previous");
        if (ChatActivity.currentSession != null) {
            ((ActivityChattingBinding) chatActivity.getBinding()).editTextInput.setText("");
            chatActivity.currentChat = null;
            // The session is read into a local before the static field is cleared, because
            // onSessionUpdated still needs it.
            SessionEntity previousSession = ChatActivity.currentSession;
            Objects.requireNonNull(previousSession);
            chatActivity.onSessionUpdated(previousSession);
            // The static field is cleared only after onSessionUpdated runs, so a second tap finds
            // it null and does nothing.
            ChatActivity.currentSession = null;
            ((ActivityChattingBinding) chatActivity.getBinding()).gpBackToPrevious.setVisibility(View.GONE);
        }
    }
}
