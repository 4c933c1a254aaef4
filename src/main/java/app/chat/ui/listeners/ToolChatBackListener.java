/*
 * Sends a back-button click in ToolChatActivity to the activity's own onBackPressed, so it behaves
 * like the system back key.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

public final class ToolChatBackListener implements View.OnClickListener {

    public final ToolChatActivity activity;

    public ToolChatBackListener(ToolChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
