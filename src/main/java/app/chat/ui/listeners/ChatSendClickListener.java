/*
 * Send button handler for the chat screen. It reads the main input text and hands it to the
 * activity's sendChat.
 */
package app.chat.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatSendClickListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Editable text = ((ActivityChattingBinding) activity.getBinding()).editTextInput.getText();
        // A missing Editable is treated as empty text, which the blank check below then rejects.
        String content = text == null ? null : text.toString();
        if (content == null) {
            content = "";
        }
        // Whitespace-only input is never sent, and nothing is sent while answerPending is set.
        // currentChat is cleared before sending.
        if (!StringsKt.isBlank(content) && !activity.answerPending) {
            activity.currentChat = null;
            // The arguments true, null and 3 are passed as given, and their meaning lies in
            // sendChat. The input field itself is left untouched here.
            activity.sendChat(content, true, null, 3);
        }
    }
}
