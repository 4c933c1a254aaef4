/*
 * Keeps the chat scrolled to its end as a message view grows. onSizeChanged asks ChatActivity to
 * scroll to the bottom only when the new height is larger than the old one.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ChatMessageHolder;

public final class ChatMessageScrollListener implements ChatMessageHolder.OnChangedListener {
    public final ChatActivity chatActivity;

    public ChatMessageScrollListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override // com.talsania.chatgpt.ai.chatbot.free.ui.views.ChatMessageHolder.OnChangedListener
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // A shrink or a width-only change, such as 300 to 280 high, leaves the scroll position
        // alone.
        if (height > oldHeight) {
            this.chatActivity.scrollToBottom();
        }
    }
}
