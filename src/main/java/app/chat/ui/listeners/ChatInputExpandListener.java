package app.chat.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import b.l.a.a.c.a_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the full-screen input and carries the current draft into it.
 */
public final class ChatInputExpandListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatInputExpandListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        SessionEntity currentSession = ChatActivity.currentSession;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        a_2.a("input_click_full");
        ((ActivityChattingBinding) activity.getBinding()).inputFullLayout.setVisibility(0);
        // With no Editable, the full field gets null text and the cursor goes to 0. Otherwise the
        // cursor goes to the end.
        Editable text = ((ActivityChattingBinding) activity.getBinding()).inputField.getText();
        // Records the draft length at opening. It falls back to mainInputLength when there is no
        // text.
        activity.expandInputLength = text == null ? activity.mainInputLength : text.length();
        ((ActivityChattingBinding) activity.getBinding()).inputFieldFull.setText(text);
        ((ActivityChattingBinding) activity.getBinding()).inputFieldFull.requestFocus();
        ((ActivityChattingBinding) activity.getBinding()).inputFieldFull.setSelection(text != null ? text.length() : 0);
    }
}
