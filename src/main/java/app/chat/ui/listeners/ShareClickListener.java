/*
 * Click handler for the chat menu's share action. It logs the click, shows a ShareDialog tagged
 * share in the activity's fragment manager, and removes the overlay menu.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.ShareDialog;

import app.analytics.Analytics;

public final class ShareClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public ShareClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        Analytics.logEvent("chat_click_share");
        new ShareDialog(chatActivity).show(chatActivity.getSupportFragmentManager(), "share");
        chatActivity.removeOverlayView();
    }
}
