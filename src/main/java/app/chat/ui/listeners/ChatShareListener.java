/*
 * Shares the messages currently selected in ChatActivity: it logs the click, joins the selection
 * into one string with joinMessages and hands that string to shareText.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import java.util.List;

import app.analytics.Analytics;

public final class ChatShareListener implements View.OnClickListener {

    public final ChatActivity activity;

    public ChatShareListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("selected_click_share");
        List<ChattingData> selected = activity.getSelectedChattingData();
        // An empty selection still logs the event but shares nothing.
        if (!selected.isEmpty()) {
            activity.shareText(activity, activity.joinMessages(selected));
        }
    }
}
