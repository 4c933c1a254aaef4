/*
 * Starts a new chat from a history screen: it logs the click under a favorites or chat-list event,
 * then asks the fragment's session listener to open a new chat.
 */
package app.history.ui;

import android.view.View;

import chat.session.SessionListener;
import app.analytics.Analytics;

import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.FavoriteHistoryFragment;

public final class NewChatClickListener implements View.OnClickListener {
    public final AbsHistoryFragment history;

    public NewChatClickListener(AbsHistoryFragment history) {
        this.history = history;
    }

    @Override
    public final void onClick(View it) {
        // Only the event name depends on the fragment subtype; the value stays new_chat.
        if (history instanceof FavoriteHistoryFragment) {
            Analytics.logEventWithValue("favorites_click", "new_chat");
        } else {
            Analytics.logEventWithValue("chat_list_click", "new_chat");
        }
        // With no listener the click is only logged.
        SessionListener listener = history.getCallback();
        if (listener != null) {
            listener.onNewChat(true);
        }
    }
}
