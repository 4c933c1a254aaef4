/*
 * Click listener for the reward popup. It logs an analytics event with the chat click times
 * parameter, then opens the upgrade plan dialog by calling the activity through its
 * AbsChatActivity type.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.AbsChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;

public final class RewardPopupListener implements View.OnClickListener {
    public final ChatActivity activity;

    public RewardPopupListener(@NotNull ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AbsChatActivity chatActivity = activity;
        Analytics.logEventParam("reward_popup", "chat_click_times");
        chatActivity.showUpgradePlanDialog();
    }
}
