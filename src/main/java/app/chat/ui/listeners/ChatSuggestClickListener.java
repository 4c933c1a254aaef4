/*
 * Opens the recommendation dialog from the suggestion icon, logging the click with source "icon"
 * first; the dialog is shown through the activity's support fragment manager under the tag
 * "history".
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.RecommendationDialog;

import app.analytics.Analytics;

public final class ChatSuggestClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public ChatSuggestClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("click_suggest", "icon");
        new RecommendationDialog(activity).show(activity.getSupportFragmentManager(), "history");
    }
}
