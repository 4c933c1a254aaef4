/*
 * Click handler for the voice speed menu item. It logs the click, shows a VoiceSpeedDialog tagged
 * voice_speed for this activity, and removes the overlay menu.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.VoiceSpeedDialog;

import app.analytics.Analytics;

public final class VoiceSpeedListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public VoiceSpeedListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        Analytics.logEvent("click_voice_speed", "chat");
        new VoiceSpeedDialog(chatActivity).show(chatActivity.getSupportFragmentManager(), "voice_speed");
        chatActivity.removeOverlayView();
    }
}
