/*
 * Click handler that closes the full-screen expanded editor and carries its text back into the
 * main input. It keeps the recorded input length in step and places the cursor at the end.
 */
package app.chat.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

public final class EditMessageListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public EditMessageListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = this.chatActivity;
        ((ActivityChattingBinding) chatActivity.getBinding()).flInputStateExpand.setVisibility(View.GONE);
        // Move the text from the full-screen editor back into the input field
        Editable text = ((ActivityChattingBinding) chatActivity.getBinding()).editTextInputExpand.getText();
        // When the expanded text is null, the stored expand length is reused as the main length;
        // otherwise the text's own length is used, so 42 characters give 42.
        chatActivity.setMainInputLength(text != null ? text.length() : chatActivity.getExpandInputLength());
        ((ActivityChattingBinding) chatActivity.getBinding()).editTextInput.setText(text);
        ((ActivityChattingBinding) chatActivity.getBinding()).editTextInput.requestFocus();
        ((ActivityChattingBinding) chatActivity.getBinding()).editTextInput.setSelection(text != null ? text.length() : 0);
    }
}
