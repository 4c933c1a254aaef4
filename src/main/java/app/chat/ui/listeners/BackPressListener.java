/*
 * Click listener that forwards a click to the chat activity's onBackPressed, so a view can act
 * like the back key; it keeps no state beyond the activity reference.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import org.jetbrains.annotations.NotNull;

public final class BackPressListener implements View.OnClickListener {
    public final ChatActivity activity;

    public BackPressListener(@NotNull ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        chatActivity.onBackPressed();
    }
}
