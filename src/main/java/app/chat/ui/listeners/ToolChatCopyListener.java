package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityToolChatBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

public final class ToolChatCopyListener implements View.OnClickListener {

    public final ToolChatActivity activity;

    public ToolChatCopyListener(ToolChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes the binding's typeWriter view together with the last item. This listener keeps no
        // state of its own.
        activity.copyAnswer(((ActivityToolChatBinding) activity.getBinding()).typeWriter, activity.getLastChattingData());
    }
}
