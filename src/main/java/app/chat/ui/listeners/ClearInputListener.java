/*
 * Click listener that clears the chat input after logging an analytics event. It empties both the
 * normal input field and its expanded counterpart, so the two fields never disagree after a clear
 * and no text is left in either one.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;

public final class ClearInputListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ClearInputListener(@NotNull ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        Analytics.logEventParam("input_delete_all", "full_screen");
        ((ActivityChattingBinding) chatActivity.getBinding()).editTextInput.setText("");
        ((ActivityChattingBinding) chatActivity.getBinding()).editTextInputExpand.setText("");
    }
}
