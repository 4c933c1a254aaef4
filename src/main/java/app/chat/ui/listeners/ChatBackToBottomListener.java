/*
 * Click listener that records a "back_to_bottom" analytics event and then calls the chat
 * activity's scrollToBottom; the event is logged before the scroll is requested.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;

public final class ChatBackToBottomListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatBackToBottomListener(@NotNull ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Analytics.logEvent("back_to_bottom");
        activity.scrollToBottom();
    }
}
