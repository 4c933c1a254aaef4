/*
 * Handles a click on a chat message's popup item by passing that message's stored content to
 * ChatActivity.shareText and then closing the popup the item belongs to.
 */
package app.chat.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

public final class ChatCopyListener implements View.OnClickListener {

    public final ChatActivity activity;
    public final ChattingData chattingData;
    public final PopupWindow popupWindow;

    public ChatCopyListener(ChatActivity activity, ChattingData chattingData, PopupWindow popupWindow) {
        this.activity = activity;
        this.chattingData = chattingData;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        activity.shareText(activity, chattingData.getMessageEntity().content);
        // Dismissal runs after the share request is issued, so the popup closes once per click
        // whatever shareText does.
        popupWindow.dismiss();
    }
}
