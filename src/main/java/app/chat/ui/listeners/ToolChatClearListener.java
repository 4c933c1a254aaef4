/*
 * Clears the tool chat input field when the clear button is clicked, and ignores clicks while the
 * button is disabled.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityToolChatBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

public final class ToolChatClearListener implements View.OnClickListener {

    public final ToolChatActivity activity;

    public ToolChatClearListener(ToolChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The enabled check also covers clicks delivered through performClick, which does not
        // itself test whether the view is enabled.
        if (view.isEnabled()) {
            ((ActivityToolChatBinding) activity.getBinding()).editTextInput.setText("");
        }
    }
}
