/*
 * Click handler for the clear button of the main chat input. It logs the delete-all event with a
 * not_full tag and empties both the main input and the expanded full-screen input.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import app.analytics.Analytics;

public final class ClearMainInputListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public ClearMainInputListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        // Held as BaseActivity because only getBinding is needed; the binding is cast to the chat
        // layout type.
        BaseActivity activity = this.chatActivity;
        Analytics.logEvent("input_delete_all", "not_full");
        ((ActivityChattingBinding) activity.getBinding()).editTextInput.setText("");
        ((ActivityChattingBinding) activity.getBinding()).editTextInputExpand.setText("");
    }
}
