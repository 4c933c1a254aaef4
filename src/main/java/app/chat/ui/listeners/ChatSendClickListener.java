package app.chat.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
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
        SessionEntity currentSession = ChatActivity.currentSession;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Editable text = ((ActivityChattingBinding) activity.getBinding()).editTextInput.getText();
        // A missing Editable becomes "", which fails the blank check below.
        String str = text == null ? null : text.toString();
        if (str == null) {
            str = "";
        }
        // Whitespace-only input is never sent, and nothing is sent while answerPending is set.
        // currentChat is cleared before sending.
        if (!StringsKt.isBlank(str) && !activity.answerPending) {
            activity.currentChat = null;
            activity.sendChat(str, true, null, 3);
        }
    }
}
