/*
 * Logs a reward_popup event with source chat_click_times, then asks ToolChatActivity to show its
 * upgrade plan dialog.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

import app.analytics.Analytics;

public final class ToolChatRewardListener implements View.OnClickListener {

    public final ToolChatActivity activity;

    public ToolChatRewardListener(ToolChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("reward_popup", "chat_click_times");
        activity.showUpgradePlanDialog();
    }
}
