/*
 * Starts a chat from the main input field when the fragment has an activity, logging two input
 * events and passing empty text to startChat.
 */
package app.history.ui;

import android.view.View;

import app.analytics.Analytics;

import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ChatFragment;

public final class TextInputClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public TextInputClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // A detached fragment does nothing, not even logging.
        if (fragment.getActivity() != null) {
            Analytics.logEvent("click_input");
            Analytics.logEventWithValue("main_to_chat", "input");
            fragment.startChat(null, "", null, true);
        }
    }
}
