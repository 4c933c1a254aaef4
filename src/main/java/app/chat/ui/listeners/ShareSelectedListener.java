/*
 * Click handler for sharing the messages picked in select mode. It logs the action and returns
 * early when nothing is selected. Otherwise it joins the selected messages into one text and
 * passes it to the activity's shareText.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import java.util.List;

import app.analytics.Analytics;

public final class ShareSelectedListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public ShareSelectedListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        Analytics.logEvent("long_press_choose", "share");
        List<ChattingData> selectedList = chatActivity.getSelectedChattingData();
        if (selectedList.isEmpty()) {
            return;
        }
        chatActivity.shareText(chatActivity, chatActivity.joinMessages(selectedList));
    }
}
